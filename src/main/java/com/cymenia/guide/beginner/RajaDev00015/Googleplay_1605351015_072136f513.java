package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Context;
import android.widget.Toast;

public class Googleplay_1605351015_072136f513 {

    public void runIntent(Context context) {

        String s = context.getApplicationContext().getResources().getString(R.string.Googleplay_1605351015_072136f513_sublink);
        if (IntentUtils.isAmazonMarket()) {
            String key = IntentUtils.getAmazonPackageQuery(s);
            // An empty key means no Amazon query could be built, so only a toast is shown.
            if (key.length() > 0)
                IntentUtils.openLink(context, "amzn://apps/" + key, "http://www.amazon.com/gp/mas/dl/" + key);
            else
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
        } else if (IntentUtils.isAlternateMarket()) {
            String key = IntentUtils.getAlternateMarketLink(context, s);
            // With no link, nothing happens and the user gets no message.
            if (key != null && !key.equals(""))
                IntentUtils.openLink(context, key, key);
        } else {
            String url = s.startsWith("details?") || s.startsWith("developer?") ? "http://play.google.com/store/apps/" + s
                    : s.startsWith("dev?") ? "https://play.google.com/store/apps/" + s
                    : "http://play.google.com/store/" + s;
            IntentUtils.openLink(context, "market://" + s, url);
        }
    }
}
