/*
 * Runs a countdown that emits take, take-1, … down to 0, one value per period after initialDelay,
 * delivering each value to onCount and then calling onComplete, or onError on failure, on the
 * Android main thread. start subscribes a fresh interval, and stop disposes it. pause disposes the
 * subscription but banks how many ticks have passed in resumeTake, so resume can build a shorter
 * interval that continues the count from there. pauseTake, resumeTake and isPause are the state
 * shared between these calls, and cleanPauseState resets them.
 */
package com.WelreVio.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class OTPResetTimer {
    /**
     * The live interval subscription; null or disposed means no countdown is running, which is the
     * condition start and resume check before subscribing.
     */
    private Disposable disposable;
    /**
     * Index of the last tick emitted by the current subscription, written from the map step on the
     * interval's emission thread and read by pause.
     */
    private long pauseTake=0;
    /**
     * Ticks consumed by earlier subscriptions before pauses, summed across pauses, so a resumed
     * subscription can subtract them from take.
     */
    private long resumeTake=0;
    private boolean isPause=false;
    private long take;
    private long period;
    private long initialDelay;
    private TimeUnit unit;
    private OnComplete onComplete;
    private OnCount onCount;
    private OnError onError;

    private OTPResetTimer(Builder builder) {
        this.take = builder.take;
        this.period = builder.period;
        this.initialDelay = builder.initialDelay;
        this.unit = builder.unit;
        this.onComplete = builder.onComplete;
        this.onCount = builder.onCount;
        this.onError = builder.onError;
    }

    public static Builder builder() {
        return new Builder();
    }
    /**
     * Forgets any paused progress, so the next start counts from take again.
     */
    public void cleanPauseState(){
        isPause=false;
        resumeTake=0;
        pauseTake=0;
    }
    public boolean isPause() {
        return isPause;
    }
    /**
     * A second pause while already paused returns early, so resumeTake is not increased twice for
     * the same ticks.
     */
    public void pause(){
        if(isPause){return;}
        stop();
        isPause=true;
        // Example: with take 60, pausing after tick index 10, when onCount last got 50, leaves
        // resumeTake at 10.
        resumeTake+=pauseTake;
        pauseTake=0;
    }
    /**
     * Returns the same instance, so calls can be chained.
     */
    public OTPResetTimer restart(){
        stop();
        return start();
    }
    /**
     * Does nothing unless pause was called and no stop or restart cleared it since then.
     */
    public void resume(){
        if(!isPause){return;}
        isPause=false;
        final OTPResetTimer timer=this;
        if(disposable==null||disposable.isDisposed()){
            // Emits take+1-resumeTake ticks; with take 60 and resumeTake 10 that is 51 ticks,
            // mapped to 60-index-10, so onCount gets 50 down to 0 and its first value equals the
            // last one shown before the pause.
            disposable= Observable.interval(initialDelay,period, unit)
                    .subscribeOn(Schedulers.single())
                    .take(take+1-resumeTake)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) {
                            // Index relative to this resumed subscription; a further pause adds it
                            // to resumeTake.
                            pauseTake=aLong;
                            return take-aLong-resumeTake;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) {
                                       if(timer.onCount!=null){
                                           timer.onCount.onCount(aLong);
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // Clears the pause state once the countdown ends or fails, so
                                    // a later start begins a fresh count.
                                    timer.cleanPauseState();
                                    if(timer.onError!=null){
                                        timer.onError.onError(throwable);
                                    }
                                }
                            }, new Action() {
                                @Override
                                public void run() {
                                    timer.cleanPauseState();
                                    if(timer.onComplete!=null){
                                        timer.onComplete.onComplete();
                                    }
                                }
                            });
        }

    }
    /**
     * Starts a full countdown unless one is already running, in which case nothing changes; when
     * paused it goes through restart, which drops the paused progress.
     */
    public OTPResetTimer start(){
        if(isPause){
            return restart();
        }
        final OTPResetTimer timer=this;
        if(disposable==null||disposable.isDisposed()){
            pauseTake=0;
            // take+1 ticks give the values take down to 0 inclusive; with the default take of 60
            // that is 61 calls to onCount, from 60 to 0.
            disposable= Observable.interval(initialDelay,period, unit)
                    .subscribeOn(Schedulers.single())
                    .take(take+1)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) {
                            pauseTake=aLong;
                            return take-aLong;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            if(timer.onCount!=null){
                                timer.onCount.onCount(aLong);
                            }
                        }
                    },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    if(timer.onError!=null){
                                        timer.onError.onError(throwable);
                                    }
                                }
                            }, new Action() {
                                @Override
                                public void run() {
                                    if(timer.onComplete!=null){
                                        timer.onComplete.onComplete();
                                    }
                                }
                            });
        }
        return this;
    }
    /**
     * Cancels the running countdown without calling onComplete; if the timer was paused, it also
     * drops the paused progress, so a later resume does nothing.
     */
    public void stop(){
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        if(isPause){cleanPauseState();}
    }

    public interface OnError{
        void onError(Throwable throwable);
    }
    public interface OnCount{
        /**
         * Receives the remaining count, from take down to 0, on the Android main thread.
         */
        void onCount(Long aLong);
    }
    public interface OnComplete{
        void onComplete();
    }

    /**
     * Collects the settings for an OTPResetTimer; each setter returns this, so calls can be
     * chained before build.
     */
    public static final class Builder {

        private long take;
        private long period;
        private long initialDelay;
        private TimeUnit unit;
        private OTPResetTimer.OnComplete onComplete;
        private OTPResetTimer.OnCount onCount;
        private OTPResetTimer.OnError onError;

        Builder() {
            // Defaults give a 60-step countdown that ticks once per second and starts without
            // delay.
            take=60;period=1;initialDelay=0;unit=TimeUnit.SECONDS;
        }

        public OTPResetTimer build() {
            return new OTPResetTimer(this);
        }

        /**
         * The int arguments of this setter and of period and take are widened to long fields.
         */
        public Builder initialDelay(int initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        public Builder onComplete(OTPResetTimer.OnComplete onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Builder onCount(OTPResetTimer.OnCount onCount) {
            this.onCount = onCount;
            return this;
        }

        public Builder onError(OTPResetTimer.OnError onError) {
            this.onError = onError;
            return this;
        }

        public Builder period(int period) {
            this.period = period;
            return this;
        }

        public Builder take(int take) {
            this.take = take;
            return this;
        }

        public Builder unit(TimeUnit unit) {
            this.unit = unit;
            return this;
        }
    }
}
