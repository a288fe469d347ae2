package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Context;
import android.widget.Toast;

public class Googleplay_1605351015_072136f513 {

    public void runIntent(Context context) {

        String sublink = context.getApplicationContext().getResources().getString(R.string.Googleplay_1605351015_072136f513_sublink);
        if (IntentUtils.isAmazonMarket()) {
            String query = IntentUtils.getAmazonPackageQuery(sublink);
            // An empty query means no Amazon query could be built, so only a toast is shown.
            if (query.length() > 0)
                IntentUtils.openLink(context, "amzn://apps/" + query, "http://www.amazon.com/gp/mas/dl/" + query);
            else
                Toast.makeText(context, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
        } else if (IntentUtils.isAlternateMarket()) {
            String link = IntentUtils.getAlternateMarketLink(context, sublink);
            // A null or empty link opens nothing and, unlike the Amazon branch, shows no toast.
            if (link != null && !link.equals(""))
                IntentUtils.openLink(context, link, link);
        } else {
            String url = sublink.startsWith("details?") || sublink.startsWith("developer?") ? "http://play.google.com/store/apps/" + sublink
                    : sublink.startsWith("dev?") ? "https://play.google.com/store/apps/" + sublink
                    : "http://play.google.com/store/" + sublink;
            IntentUtils.openLink(context, "market://" + sublink, url);
        }
    }
}
