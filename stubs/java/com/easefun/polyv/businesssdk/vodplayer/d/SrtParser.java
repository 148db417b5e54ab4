// Stand-in for the Polyv SDK (not served): parses SRT subtitle text ("1\n00:00:01,500 --> 00:00:03,000\ntext").
package com.easefun.polyv.businesssdk.vodplayer.d;

import java.util.ArrayList;

public class SrtParser {

    public static SrtEntryList parse(String content) {
        SrtEntryList list = new SrtEntryList();
        for (String block : content.replace("\r", "").trim().split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            if (lines.length < 2) continue;
            String[] times = lines[1].split("-->");
            ArrayList<String> texts = new ArrayList<>();
            for (int i = 2; i < lines.length; i++) texts.add(lines[i]);
            list.addEntry(Integer.parseInt(lines[0].trim()), toMillis(times[0]), toMillis(times[1]), texts);
        }
        return list;
    }

    private static long toMillis(String time) {
        return SrtTimeParser.parse("1970-01-01 " + time.trim().replace(',', '.')).getTime();
    }
}
