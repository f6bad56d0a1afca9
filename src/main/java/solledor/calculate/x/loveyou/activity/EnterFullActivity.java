package solledor.calculate.x.loveyou.activity;

/**
 * Shows the "entryInter" interstitial, then opens InputActivity with the tag, as
 * RetryFullActivity does for its own key.
 */
public class EnterFullActivity extends RetryFullActivity {

    @Override
    protected String getAdKey() {
        return "entryInter";
    }
}
