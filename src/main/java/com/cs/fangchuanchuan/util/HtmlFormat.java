package com.cs.fangchuanchuan.util;

/**
 * Wraps an HTML fragment for a WebView: fit to the screen width, images at full width.
 */
public class HtmlFormat {

    public static String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{width:100%;height:auto}</style></head><body>" + html + "</body></html>";
    }
}
