// Stand-in for MaterialShowcaseView's ShowcaseConfig (the library is not served here): settings shared
// by the items of a showcase sequence.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    private long delay;

    // Milliseconds before each item of the sequence is shown.
    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
