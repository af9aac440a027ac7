/*
 * Application object that stores itself in a static field when created, so other code can reach
 * the shared network client and base URL through getInstance(). onCreate builds that client from a
 * saved preference URL and then starts payment, logging, Twitter and the image loader. The static
 * serverErrorMessage holds an empty string until onCreate fills it from a string resource.
 */
package com.WelreVio.application;

import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.WelreVio.R;
import com.WelreVio.network.NetworkClient;
import com.WelreVio.prefs.FeastoSharedPrefUtils;
import com.WelreVio.utils.AppLogger;
import com.WelreVio.utils.ConnectivityChangeListener;
import com.WelreVio.utils.typeDefs.AppCommonConsType;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.payu.india.Payu.Payu;
import com.twitter.sdk.android.core.Twitter;

public class FeastooApplication extends MultiDexApplication {

	private NetworkClient networkService;
	private static FeastooApplication mAppInstance;
	public static String serverErrorMessage = "";

	private String baseURL;

	static {
		// Runs once when the class loads, which is before any onCreate call, so vector resources
		// are enabled before any view exists.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}


	/**
	 * Returns null until onCreate has assigned the instance.
	 */
	public static synchronized FeastooApplication getInstance(){
		return mAppInstance;
	}

	/**
	 * Sets up five loader threads that process tasks first in, first out, with a weak memory cache
	 * that keeps one size per image. It passes getInstance() as the context, so it must run after
	 * the instance is assigned.
	 */
	private void initImageLoader(){
		// ImageLoader configuration parameters
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getInstance()).threadPriority(10).memoryCache(new WeakMemoryCache()).denyCacheImageMultipleSizesInMemory().threadPoolSize(5).tasksProcessingOrder(QueueProcessingType.FIFO).build();
		ImageLoader.getInstance().init(config);
	}

	public String getBaseURL(){
		return baseURL;
	}

	public NetworkClient getNetworkClient(){
		return networkService;
	}

	public void initNetworkService(){
		// Overwrites any URL given to setBaseURL earlier; the client is built from the value at
		// this moment.
		// The "url" preference that SplashActivity's URL option writes points the client at another server.
		String url = FeastoSharedPrefUtils.getPrefValue(this, AppCommonConsType.PREF_CONST_URL);
		// An empty preference value falls back to the built-in default server.
		baseURL = url.isEmpty() ? "https://android.orderapp.example/" : url;
		networkService = new NetworkClient(baseURL);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(){
		super.onCreate();
		// This must come before reading resources through mAppInstance and before initImageLoader,
		// because both use the instance.
		mAppInstance = this;
		serverErrorMessage = mAppInstance.getResources().getString(R.string.toast_server_failure);
		getInstance();

		MultiDex.install(this);
		initNetworkService();
		Payu.setInstance(this);

		AppLogger.init();
		Twitter.initialize(this);
		initImageLoader();
	}

	@Override
	public void onLowMemory(){
		super.onLowMemory();
	}

	@Override
	public void onTerminate(){
		super.onTerminate();
	}

	@Override
	public void onTrimMemory(int level){
		super.onTrimMemory(level);
	}

	/**
	 * This changes only the stored string. The existing NetworkClient keeps the URL it was built
	 * with.
	 */
	public void setBaseURL(String url){
		baseURL = url;
	}

	public void setConnectivityListener(ConnectivityChangeListener.OnConnectionCallBack callBack){
		// The callback lives in a static field of ConnectivityChangeListener, so each call
		// replaces the previous one.
		ConnectivityChangeListener.onConnectionCallBack = callBack;
	}
}
