/*
 * Checks under Robolectric that the manifest routes the launcher intent to SplashActivity and that
 * the app's resources load.
 */
package com.WelreVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void manifestLauncherIsSplash_andAppResourcesLoad() {
        Context ctx = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own activities.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
        assertNotNull(ri);
        assertEquals("com.WelreVio.view.activity.SplashActivity", ri.activityInfo.name);
        // Reading colorPrimary as opaque 0xFFE64A19 shows that the app's resources are available.
        assertEquals(0xFFE64A19, ctx.getResources().getColor(R.color.colorPrimary, null));
    }
}
