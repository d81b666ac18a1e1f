/*
 * Picks one channel's settings when the class is initialized, by matching the application name
 * from AppUtils.getAppName() against a fixed list of string cases. The chosen primary address and
 * fallback address list are written straight into ApiClient's static fields. Each case also fills
 * in a build code, a tier, a channel name and a channel tag; a name that matches no case keeps the
 * defaults set just before the switch. After the switch, every ApiClient address is passed through
 * ApiClient.server, and the letter at the end of the build code is turned into a numeric build
 * number, a variant and a weight. All of this runs in a static initializer, so code that reads
 * ApiClient's addresses before this class has loaded sees ApiClient's own earlier values.
 */
package app.channel;

import app.data.ApiClient;
import app.util.AppUtils;

/**
 * Holds only static state and no instance members, so there is one configuration per process,
 * fixed when the static block finishes; the fields are not final, so a later assignment anywhere
 * changes what every reader sees.
 */
public class ChannelConfig {
    /**
     * Holds the digits of buildCode, computed at the very end of the static block by deleting the
     * suffix letter, e.g. "1046b" gives "1046"; it stays "" when no case matched, because ""
     * contains none of the letters checked.
     */
    public static String buildNumber;
    /**
     * Set from the build code's suffix letter: 1 for a, 3 for b, 2 for c, which is not letter
     * order; when no letter is found it keeps Java's default int value of 0.
     */
    public static int variant;
    /**
     * Starts at 2 before the switch and is replaced by the matched case; the values the cases
     * assign are 1 through 5, 100 through 103 and 200, and directTier and extraDirectTier hold two
     * of these values.
     */
    public static int tier;
    /**
     * Set in the same branch as variant, and in each branch equal to twice it (2, 6 or 4); it
     * stays 0 when the build code carries none of the three letters.
     */
    public static int weight;

    /**
     * These tier values are assigned in the static block rather than at declaration and are not
     * final, so they are not compile-time constants: they cannot serve as switch case labels, and
     * during class initialization they read as 0 until the block reaches their assignments.
     */
    public static int LEVEL_1;
    public static int LEVEL_2;
    public static int LEVEL_3;
    public static int LEVEL_4;
    public static int LEVEL_5;
    /**
     * Of this upper range, the cases assign only 100, 101, 102, 103 and 200; 102 and 103 are also
     * copied into directTier and extraDirectTier.
     */
    public static int LEVEL_100;
    public static int LEVEL_101;
    public static int LEVEL_102;
    public static int LEVEL_103;
    public static int LEVEL_200;
    // tiers whose home grid opens ky/th/yg/vg by id even when the id is empty (MainActivity)
    public static int directTier;
    /**
     * Copied from LEVEL_103 in the static block; two cases set tier to LEVEL_102 and one sets it
     * to LEVEL_103, so those three channels are the only ones whose tier equals directTier or
     * extraDirectTier.
     */
    public static int extraDirectTier;

    /**
     * Gets a value up to three times: "" here, "" again in the static block, and then the matched
     * case's code, which in every case is four digits followed by one of a, b or c; that suffix
     * drives the derivation at the end of the block.
     */
    public static String buildCode = "";
    /**
     * Each case sets this to exactly the string its case label matched, so after initialization it
     * equals the application name when a case matched, and "" otherwise.
     */
    public static String channelName = "";
    /**
     * Either the channel name alone or the channel name followed by a few extra letters; "" when
     * nothing matched.
     */
    public static String channelTag = "";

    static {
        // Runs once, when the class is initialized; statements run top to bottom, so the tier
        // values are in place before directTier copies them and before any case reads them.
        buildNumber = "";
        // Default tier for an application name that matches no case, since the switch's default
        // branch assigns nothing.
        tier = 2;
        LEVEL_1 = 1;
        LEVEL_2 = 2;
        LEVEL_3 = 3;
        LEVEL_4 = 4;
        LEVEL_5 = 5;
        LEVEL_100 = 100;
        LEVEL_101 = 101;
        LEVEL_102 = 102;
        LEVEL_103 = 103;
        LEVEL_200 = 200;
        // Placed after LEVEL_102 and LEVEL_103 are assigned; moved above those lines, these two
        // fields would copy 0 instead.
        directTier = LEVEL_102;
        extraDirectTier = LEVEL_103;


        // These repeat the declaration initializers, so all three strings are "" going into the
        // switch; a case that matches overwrites all three.
        buildCode = "";
        channelName = "";
        channelTag = "";

        //各渠道服务器地址
        switch (AppUtils.getAppName()) {
            // The switch compares AppUtils.getAppName() with each label using String.equals; a
            // null return throws NullPointerException here, which surfaces as
            // ExceptionInInitializerError on the first use of this class. Every case block follows
            // the same shape: build code, tier, name, tag, a primary address and a fallback list,
            // then break, so no case falls through into the next.
            case "aomenjinsha": {
                // The trailing "a" makes the end of the block derive buildNumber "1071", variant 1
                // and weight 2.
                buildCode = "1071a";
                // LEVEL_100 is already 100 here because the block assigned it above; other cases
                // write plain number literals for the same kind of value.
                tier = LEVEL_100;
                channelName = "aomenjinsha";
                // For this channel the tag equals the name, while its two 1071 siblings further
                // down add letters to theirs.
                channelTag = "aomenjinsha";
                ApiClient.baseUrl = "http://s1071.node0.example:80/";
                // The fallback list holds three addresses in the same numbered server group as the
                // primary: the first two over plain HTTP on port 80, the last over HTTPS on port
                // 443. Each case builds a fresh array, so the in-place rewrite after the switch
                // only ever changes the array this case created.
                String[] lineUrlList = {"http://s1071.node1.example:80/",
                        "http://s1071.node2.example:80/",
                        "https://s1071.node3.example:443/"};
                // Replaces ApiClient's array reference outright rather than copying into the old
                // array, so the array ApiClient held before is no longer reached through this
                // field.
                ApiClient.lineUrlList = lineUrlList;
                break;
            }

            // Build code "1046b": the b branch at the end yields buildNumber "1046", variant 3 and
            // weight 6; the other two 1046 cases further down use the same server group.
            case "jiujiub": {
                buildCode = "1046b";
                tier = LEVEL_101;
                channelName = "jiujiub";
                // The tag is the name with four letters appended, a pattern most b and c variants
                // follow.
                channelTag = "jiujiubthkn";
                ApiClient.baseUrl = "http://s1046.node0.example:80/";
                String[] lineUrlList = {"http://s1046.node1.example:80/",
                        "http://s1046.node2.example:80/",
                        "https://s1046.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Tier 3 here is a literal with the same value as LEVEL_3; "1002a" derives buildNumber
            // "1002", variant 1 and weight 2.
            case "aomen": {
                buildCode = "1002a";
                tier = 3;
                channelName = "aomen";
                channelTag = "aomen";
                ApiClient.baseUrl = "http://s1002.node0.example:80/";
                String[] lineUrlList = {"http://s1002.node1.example:80/",
                        "http://s1002.node2.example:80/",
                        "https://s1002.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Shares the 1002 server group with the previous case; its code "1002b" ends in b, so
            // it gets variant 3 and weight 6. The name ends in c, but only buildCode's letter
            // feeds the derivation.
            case "aomenc": {
                buildCode = "1002b";
                tier = 3;
                channelName = "aomenc";
                channelTag = "aomencbxsw";
                ApiClient.baseUrl = "http://s1002.node0.example:80/";
                String[] lineUrlList = {"http://s1002.node1.example:80/",
                        "http://s1002.node2.example:80/",
                        "https://s1002.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1002c" gives buildNumber "1002", variant 2 and weight 4; all three 1002 channels
            // sit at tier 3.
            case "aomenf": {
                buildCode = "1002c";
                tier = 3;
                channelName = "aomenf";
                channelTag = "aomenfhnjn";
                ApiClient.baseUrl = "http://s1002.node0.example:80/";
                String[] lineUrlList = {"http://s1002.node1.example:80/",
                        "http://s1002.node2.example:80/",
                        "https://s1002.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Tier 1 literal; the codes "1023a", "1023b" and "1023c" in three cases all reach the
            // 1023 server group, and the c one appears much later under a differently stemmed
            // name.
            case "aomenweini": {
                buildCode = "1023a";
                tier = 1;
                channelName = "aomenweini";
                channelTag = "aomenweini";
                ApiClient.baseUrl = "http://s1023.node0.example:80/";
                String[] lineUrlList = {"http://s1023.node1.example:80/",
                        "http://s1023.node2.example:80/",
                        "https://s1023.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1023b" becomes buildNumber "1023", variant 3, weight 6.
            case "aomenweinib": {
                buildCode = "1023b";
                tier = 1;
                channelName = "aomenweinib";
                channelTag = "aomenweinibbjcj";
                ApiClient.baseUrl = "http://s1023.node0.example:80/";
                String[] lineUrlList = {"http://s1023.node1.example:80/",
                        "http://s1023.node2.example:80/",
                        "https://s1023.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // LEVEL_101 is assigned only by the three 1046 cases, so a tier equal to 101 singles
            // out that group.
            case "jiujiu": {
                buildCode = "1046a";
                tier = LEVEL_101;
                channelName = "jiujiu";
                channelTag = "jiujiu";
                ApiClient.baseUrl = "http://s1046.node0.example:80/";
                String[] lineUrlList = {"http://s1046.node1.example:80/",
                        "http://s1046.node2.example:80/",
                        "https://s1046.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1046c" gives variant 2 and weight 4, with the same addresses as the other two 1046
            // cases.
            case "jiujiuf": {
                buildCode = "1046c";
                tier = LEVEL_101;
                channelName = "jiujiuf";
                channelTag = "jiujiufzawy";
                ApiClient.baseUrl = "http://s1046.node0.example:80/";
                String[] lineUrlList = {"http://s1046.node1.example:80/",
                        "http://s1046.node2.example:80/",
                        "https://s1046.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1001a" uses the 1001 server group, which several later cases with other build
            // numbers also use for their primary and fallback addresses, so editing these
            // addresses means editing them in all those places.
            case "hongfa": {
                buildCode = "1001a";
                tier = LEVEL_100;
                channelName = "hongfa";
                channelTag = "hongfa";
                ApiClient.baseUrl = "http://s1001.node0.example:80/";
                String[] lineUrlList = {"http://s1001.node1.example:80/",
                        "http://s1001.node2.example:80/",
                        "https://s1001.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1001c" gives variant 2 and weight 4; its tag equals its name, unlike most c
            // variants.
            case "bofa": {
                buildCode = "1001c";
                tier = LEVEL_100;
                channelName = "bofa";
                channelTag = "bofa";
                ApiClient.baseUrl = "http://s1001.node0.example:80/";
                String[] lineUrlList = {"http://s1001.node1.example:80/",
                        "http://s1001.node2.example:80/",
                        "https://s1001.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // LEVEL_200 tier; "1058a" becomes buildNumber "1058", variant 1, weight 2.
            case "omkxm": {
                buildCode = "1058a";
                tier = LEVEL_200;
                channelName = "omkxm";
                channelTag = "omkxm";
                ApiClient.baseUrl = "http://s1058.node0.example:80/";
                String[] lineUrlList = {"http://s1058.node1.example:80/",
                        "http://s1058.node2.example:80/",
                        "https://s1058.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1058b" gives variant 3 and weight 6, with the same 1058 server group and tier 200.
            case "omkxmb": {
                buildCode = "1058b";
                tier = LEVEL_200;
                channelName = "omkxmb";
                channelTag = "omkxmbplsa";
                ApiClient.baseUrl = "http://s1058.node0.example:80/";
                String[] lineUrlList = {"http://s1058.node1.example:80/",
                        "http://s1058.node2.example:80/",
                        "https://s1058.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Named unlike the other two 1058 cases yet given "1058c", the same server group and
            // tier 200, so buildNumber "1058", variant 2, weight 4.
            case "hexinylc": {
                buildCode = "1058c";
                tier = LEVEL_200;
                channelName = "hexinylc";
                channelTag = "hexinylcepco";
                ApiClient.baseUrl = "http://s1058.node0.example:80/";
                String[] lineUrlList = {"http://s1058.node1.example:80/",
                        "http://s1058.node2.example:80/",
                        "https://s1058.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1071b" fills the b slot of the 1071 group started by the first case: variant 3,
            // weight 6.
            case "aomenjinshac": {
                buildCode = "1071b";
                tier = LEVEL_100;
                channelName = "aomenjinshac";
                channelTag = "aomenjinshacizcj";
                ApiClient.baseUrl = "http://s1071.node0.example:80/";
                String[] lineUrlList = {"http://s1071.node1.example:80/",
                        "http://s1071.node2.example:80/",
                        "https://s1071.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1071c" becomes "1071", variant 2, weight 4, at tier LEVEL_100 like its 1071
            // siblings.
            case "aomenjinshacc": {
                buildCode = "1071c";
                tier = LEVEL_100;
                channelName = "aomenjinshacc";
                channelTag = "aomenjinshacclomd";
                ApiClient.baseUrl = "http://s1071.node0.example:80/";
                String[] lineUrlList = {"http://s1071.node1.example:80/",
                        "http://s1071.node2.example:80/",
                        "https://s1071.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Tier 2 equals the default set before the switch, so for this channel the assignment
            // leaves tier unchanged, but each case still sets its own tier explicitly.
            case "dafa": {
                buildCode = "1015a";
                tier = 2;
                channelName = "dafa";
                channelTag = "dafa";
                ApiClient.baseUrl = "http://s1015.node0.example:80/";
                String[] lineUrlList = {"http://s1015.node1.example:80/",
                        "http://s1015.node2.example:80/",
                        "https://s1015.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1015b" becomes buildNumber "1015", variant 3, weight 6.
            case "dafab": {
                buildCode = "1015b";
                tier = 2;
                channelName = "dafab";
                channelTag = "dafabowiv";
                ApiClient.baseUrl = "http://s1015.node0.example:80/";
                String[] lineUrlList = {"http://s1015.node1.example:80/",
                        "http://s1015.node2.example:80/",
                        "https://s1015.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1015c" gives variant 2 and weight 4 in the same 1015 server group.
            case "dafac": {
                buildCode = "1015c";
                tier = 2;
                channelName = "dafac";
                channelTag = "dafacauho";
                ApiClient.baseUrl = "http://s1015.node0.example:80/";
                String[] lineUrlList = {"http://s1015.node1.example:80/",
                        "http://s1015.node2.example:80/",
                        "https://s1015.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1013a" at tier 1; the 1013 server group comes back in two later cases, one of them
            // under a differently stemmed name.
            case "xpjing": {
                buildCode = "1013a";
                tier = 1;
                channelName = "xpjing";
                channelTag = "xpjing";
                ApiClient.baseUrl = "http://s1013.node0.example:80/";
                String[] lineUrlList = {"http://s1013.node1.example:80/",
                        "http://s1013.node2.example:80/",
                        "https://s1013.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1060a" at tier 2 becomes "1060", variant 1, weight 2.
            case "yinhegj": {
                buildCode = "1060a";
                tier = 2;
                channelName = "yinhegj";
                channelTag = "yinhegj";
                ApiClient.baseUrl = "http://s1060.node0.example:80/";
                String[] lineUrlList = {"http://s1060.node1.example:80/",
                        "http://s1060.node2.example:80/",
                        "https://s1060.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1060b" gives variant 3 and weight 6.
            case "yinhegjb": {
                buildCode = "1060b";
                tier = 2;
                channelName = "yinhegjb";
                channelTag = "yinhegjbschn";
                ApiClient.baseUrl = "http://s1060.node0.example:80/";
                String[] lineUrlList = {"http://s1060.node1.example:80/",
                        "http://s1060.node2.example:80/",
                        "https://s1060.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1060c" gives variant 2 and weight 4.
            case "yinhegjf": {
                buildCode = "1060c";
                tier = 2;
                channelName = "yinhegjf";
                channelTag = "yinhegjfkefg";
                ApiClient.baseUrl = "http://s1060.node0.example:80/";
                String[] lineUrlList = {"http://s1060.node1.example:80/",
                        "http://s1060.node2.example:80/",
                        "https://s1060.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1031a" at tier 2 becomes buildNumber "1031" and variant 1.
            case "bohua": {
                buildCode = "1031a";
                tier = 2;
                channelName = "bohua";
                channelTag = "bohua";
                ApiClient.baseUrl = "http://s1031.node0.example:80/";
                String[] lineUrlList = {"http://s1031.node1.example:80/",
                        "http://s1031.node2.example:80/",
                        "https://s1031.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1031b" gives variant 3 and weight 6 with the same 1031 addresses.
            case "bohuab": {
                buildCode = "1031b";
                tier = 2;
                channelName = "bohuab";
                channelTag = "bohuabmleo";
                ApiClient.baseUrl = "http://s1031.node0.example:80/";
                String[] lineUrlList = {"http://s1031.node1.example:80/",
                        "http://s1031.node2.example:80/",
                        "https://s1031.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1031c" gives variant 2 and weight 4, the last of the three 1031 cases.
            case "bohuaf": {
                buildCode = "1031c";
                tier = 2;
                channelName = "bohuaf";
                channelTag = "bohuafjemp";
                ApiClient.baseUrl = "http://s1031.node0.example:80/";
                String[] lineUrlList = {"http://s1031.node1.example:80/",
                        "http://s1031.node2.example:80/",
                        "https://s1031.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Tier 4, equal to LEVEL_4, is set by the three 1028 cases, the three 1045 cases and
            // one later case.
            case "xinhe": {
                buildCode = "1028a";
                tier = 4;
                channelName = "xinhe";
                channelTag = "xinhe";
                ApiClient.baseUrl = "http://s1028.node0.example:80/";
                String[] lineUrlList = {"http://s1028.node1.example:80/",
                        "http://s1028.node2.example:80/",
                        "https://s1028.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1028b" becomes "1028", variant 3, weight 6.
            case "xinhec": {
                buildCode = "1028b";
                tier = 4;
                channelName = "xinhec";
                channelTag = "xinhecnlzz";
                ApiClient.baseUrl = "http://s1028.node0.example:80/";
                String[] lineUrlList = {"http://s1028.node1.example:80/",
                        "http://s1028.node2.example:80/",
                        "https://s1028.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1028c" becomes "1028", variant 2, weight 4.
            case "xinhef": {
                buildCode = "1028c";
                tier = 4;
                channelName = "xinhef";
                channelTag = "xinhefpyzs";
                ApiClient.baseUrl = "http://s1028.node0.example:80/";
                String[] lineUrlList = {"http://s1028.node1.example:80/",
                        "http://s1028.node2.example:80/",
                        "https://s1028.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Listed before its a sibling, which has no effect: a String switch picks the case
            // whose label equals the name, not by position.
            case "xincaib": {
                buildCode = "1045b";
                tier = 4;
                channelName = "xincaib";
                channelTag = "xincaibsvgj";
                ApiClient.baseUrl = "http://s1045.node0.example:80/";
                String[] lineUrlList = {"http://s1045.node1.example:80/",
                        "http://s1045.node2.example:80/",
                        "https://s1045.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1045a" gives variant 1 and weight 2.
            case "xincai": {
                buildCode = "1045a";
                tier = 4;
                channelName = "xincai";
                channelTag = "xincai";
                ApiClient.baseUrl = "http://s1045.node0.example:80/";
                String[] lineUrlList = {"http://s1045.node1.example:80/",
                        "http://s1045.node2.example:80/",
                        "https://s1045.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1045c" gives variant 2 and weight 4.
            case "xincaic": {
                buildCode = "1045c";
                tier = 4;
                channelName = "xincaic";
                channelTag = "xincaiccjml";
                ApiClient.baseUrl = "http://s1045.node0.example:80/";
                String[] lineUrlList = {"http://s1045.node1.example:80/",
                        "http://s1045.node2.example:80/",
                        "https://s1045.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1032a" at tier 1 becomes buildNumber "1032".
            case "kuke": {
                buildCode = "1032a";
                tier = 1;
                channelName = "kuke";
                channelTag = "kuke";
                ApiClient.baseUrl = "http://s1032.node0.example:80/";
                String[] lineUrlList = {"http://s1032.node1.example:80/",
                        "http://s1032.node2.example:80/",
                        "https://s1032.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1032b" gives variant 3 and weight 6.
            case "kukeb": {
                buildCode = "1032b";
                tier = 1;
                channelName = "kukeb";
                channelTag = "kukebfhkw";
                ApiClient.baseUrl = "http://s1032.node0.example:80/";
                String[] lineUrlList = {"http://s1032.node1.example:80/",
                        "http://s1032.node2.example:80/",
                        "https://s1032.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1032c" gives variant 2 and weight 4.
            case "kukec": {
                buildCode = "1032c";
                tier = 1;
                channelName = "kukec";
                channelTag = "kukecnysq";
                ApiClient.baseUrl = "http://s1032.node0.example:80/";
                String[] lineUrlList = {"http://s1032.node1.example:80/",
                        "http://s1032.node2.example:80/",
                        "https://s1032.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1021a" is the only case in the 1021 server group.
            case "bogou": {
                buildCode = "1021a";
                tier = 1;
                channelName = "bogou";
                channelTag = "bogou";
                ApiClient.baseUrl = "http://s1021.node0.example:80/";
                String[] lineUrlList = {"http://s1021.node1.example:80/",
                        "http://s1021.node2.example:80/",
                        "https://s1021.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1074a" at tier 3 becomes "1074", variant 1, weight 2.
            case "baobo": {
                buildCode = "1074a";
                tier = 3;
                channelName = "baobo";
                channelTag = "baobo";
                ApiClient.baseUrl = "http://s1074.node0.example:80/";
                String[] lineUrlList = {"http://s1074.node1.example:80/",
                        "http://s1074.node2.example:80/",
                        "https://s1074.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1074b" gives variant 3 and weight 6.
            case "baobob": {
                buildCode = "1074b";
                tier = 3;
                channelName = "baobob";
                channelTag = "baobobscts";
                ApiClient.baseUrl = "http://s1074.node0.example:80/";
                String[] lineUrlList = {"http://s1074.node1.example:80/",
                        "http://s1074.node2.example:80/",
                        "https://s1074.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1074c" gives variant 2 and weight 4.
            case "baoboc": {
                buildCode = "1074c";
                tier = 3;
                channelName = "baoboc";
                channelTag = "baobocpzsl";
                ApiClient.baseUrl = "http://s1074.node0.example:80/";
                String[] lineUrlList = {"http://s1074.node1.example:80/",
                        "http://s1074.node2.example:80/",
                        "https://s1074.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1042a" at LEVEL_200 becomes buildNumber "1042".
            case "quanxin": {
                buildCode = "1042a";
                tier = LEVEL_200;
                channelName = "quanxin";
                channelTag = "quanxin";
                ApiClient.baseUrl = "http://s1042.node0.example:80/";
                String[] lineUrlList = {"http://s1042.node1.example:80/",
                        "http://s1042.node2.example:80/",
                        "https://s1042.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1042b" gives variant 3 and weight 6.
            case "quanxinb": {
                buildCode = "1042b";
                tier = LEVEL_200;
                channelName = "quanxinb";
                channelTag = "quanxinblqpj";
                ApiClient.baseUrl = "http://s1042.node0.example:80/";
                String[] lineUrlList = {"http://s1042.node1.example:80/",
                        "http://s1042.node2.example:80/",
                        "https://s1042.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // The name ends in f while the code "1042c" ends in c; only the code counts, so
            // variant 2 and weight 4.
            case "quanxinf": {
                buildCode = "1042c";
                tier = LEVEL_200;
                channelName = "quanxinf";
                channelTag = "quanxinfwvdx";
                ApiClient.baseUrl = "http://s1042.node0.example:80/";
                String[] lineUrlList = {"http://s1042.node1.example:80/",
                        "http://s1042.node2.example:80/",
                        "https://s1042.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1008a" at tier 2 becomes "1008", variant 1.
            case "xinhao": {
                buildCode = "1008a";
                tier = 2;
                channelName = "xinhao";
                channelTag = "xinhao";
                ApiClient.baseUrl = "http://s1008.node0.example:80/";
                String[] lineUrlList = {"http://s1008.node1.example:80/",
                        "http://s1008.node2.example:80/",
                        "https://s1008.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1008b" gives variant 3 and weight 6.
            case "xinhaob": {
                buildCode = "1008b";
                tier = 2;
                channelName = "xinhaob";
                channelTag = "xinhaobuzoe";
                ApiClient.baseUrl = "http://s1008.node0.example:80/";
                String[] lineUrlList = {"http://s1008.node1.example:80/",
                        "http://s1008.node2.example:80/",
                        "https://s1008.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1008c" gives variant 2 and weight 4.
            case "xinhaof": {
                buildCode = "1008c";
                tier = 2;
                channelName = "xinhaof";
                channelTag = "xinhaofgryy";
                ApiClient.baseUrl = "http://s1008.node0.example:80/";
                String[] lineUrlList = {"http://s1008.node1.example:80/",
                        "http://s1008.node2.example:80/",
                        "https://s1008.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1009a" at tier 1 becomes buildNumber "1009".
            case "dingcai": {
                buildCode = "1009a";
                tier = 1;
                channelName = "dingcai";
                channelTag = "dingcai";
                ApiClient.baseUrl = "http://s1009.node0.example:80/";
                String[] lineUrlList = {"http://s1009.node1.example:80/",
                        "http://s1009.node2.example:80/",
                        "https://s1009.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // The name ends in c but the code "1009b" ends in b, so the derivation gives variant 3
            // and weight 6.
            case "dingcaic": {
                buildCode = "1009b";
                tier = 1;
                channelName = "dingcaic";
                channelTag = "dingcaicbavx";
                ApiClient.baseUrl = "http://s1009.node0.example:80/";
                String[] lineUrlList = {"http://s1009.node1.example:80/",
                        "http://s1009.node2.example:80/",
                        "https://s1009.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1009c" gives variant 2 and weight 4.
            case "dingcaif": {
                buildCode = "1009c";
                tier = 1;
                channelName = "dingcaif";
                channelTag = "dingcaifappm";
                ApiClient.baseUrl = "http://s1009.node0.example:80/";
                String[] lineUrlList = {"http://s1009.node1.example:80/",
                        "http://s1009.node2.example:80/",
                        "https://s1009.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1013c", the second case in the 1013 group, gives variant 2 and weight 4.
            case "xpjingf": {
                buildCode = "1013c";
                tier = 1;
                channelName = "xpjingf";
                channelTag = "xpjingfpfqm";
                ApiClient.baseUrl = "http://s1013.node0.example:80/";
                String[] lineUrlList = {"http://s1013.node1.example:80/",
                        "http://s1013.node2.example:80/",
                        "https://s1013.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1019a" is an a variant whose tag still has letters appended to the name, so the a
            // suffix does not mean the tag equals the name.
            case "flb": {
                buildCode = "1019a";
                tier = 1;
                channelName = "flb";
                channelTag = "flblklp";
                ApiClient.baseUrl = "http://s1019.node0.example:80/";
                String[] lineUrlList = {"http://s1019.node1.example:80/",
                        "http://s1019.node2.example:80/",
                        "https://s1019.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1019b" gives variant 3 and weight 6.
            case "flbb": {
                buildCode = "1019b";
                tier = 1;
                channelName = "flbb";
                channelTag = "flbbdhjq";
                ApiClient.baseUrl = "http://s1019.node0.example:80/";
                String[] lineUrlList = {"http://s1019.node1.example:80/",
                        "http://s1019.node2.example:80/",
                        "https://s1019.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1019c" gives variant 2 and weight 4.
            case "flbc": {
                buildCode = "1019c";
                tier = 1;
                channelName = "flbc";
                channelTag = "flbcfpyy";
                ApiClient.baseUrl = "http://s1019.node0.example:80/";
                String[] lineUrlList = {"http://s1019.node1.example:80/",
                        "http://s1019.node2.example:80/",
                        "https://s1019.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1022a" at tier 2 becomes buildNumber "1022".
            case "shouxin": {
                buildCode = "1022a";
                tier = 2;
                channelName = "shouxin";
                channelTag = "shouxin";
                ApiClient.baseUrl = "http://s1022.node0.example:80/";
                String[] lineUrlList = {"http://s1022.node1.example:80/",
                        "http://s1022.node2.example:80/",
                        "https://s1022.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1022b" gives variant 3 and weight 6; no 1022 code ending in c appears among the
            // cases.
            case "shouxinb": {
                buildCode = "1022b";
                tier = 2;
                channelName = "shouxinb";
                channelTag = "shouxinbfrcq";
                ApiClient.baseUrl = "http://s1022.node0.example:80/";
                String[] lineUrlList = {"http://s1022.node1.example:80/",
                        "http://s1022.node2.example:80/",
                        "https://s1022.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1030a" at LEVEL_200 becomes "1030", variant 1, weight 2.
            case "zhixin": {
                buildCode = "1030a";
                tier = LEVEL_200;
                channelName = "zhixin";
                channelTag = "zhixin";
                ApiClient.baseUrl = "http://s1030.node0.example:80/";
                String[] lineUrlList = {"http://s1030.node1.example:80/",
                        "http://s1030.node2.example:80/",
                        "https://s1030.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1030c" gives variant 2 and weight 4, its tag equals its name, and no 1030 code ends
            // in b.
            case "shenbo": {
                buildCode = "1030c";
                tier = LEVEL_200;
                channelName = "shenbo";
                channelTag = "shenbo";
                ApiClient.baseUrl = "http://s1030.node0.example:80/";
                String[] lineUrlList = {"http://s1030.node1.example:80/",
                        "http://s1030.node2.example:80/",
                        "https://s1030.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1039a" at LEVEL_200 becomes buildNumber "1039".
            case "baosheng": {
                buildCode = "1039a";
                tier = LEVEL_200;
                channelName = "baosheng";
                channelTag = "baosheng";
                ApiClient.baseUrl = "http://s1039.node0.example:80/";
                String[] lineUrlList = {"http://s1039.node1.example:80/",
                        "http://s1039.node2.example:80/",
                        "https://s1039.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1039b" gives variant 3 and weight 6.
            case "baoshengb": {
                buildCode = "1039b";
                tier = LEVEL_200;
                channelName = "baoshengb";
                channelTag = "baoshengbqebs";
                ApiClient.baseUrl = "http://s1039.node0.example:80/";
                String[] lineUrlList = {"http://s1039.node1.example:80/",
                        "http://s1039.node2.example:80/",
                        "https://s1039.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1039c" gives variant 2 and weight 4.
            case "baoshengf": {
                buildCode = "1039c";
                tier = LEVEL_200;
                channelName = "baoshengf";
                channelTag = "baoshengfpieu";
                ApiClient.baseUrl = "http://s1039.node0.example:80/";
                String[] lineUrlList = {"http://s1039.node1.example:80/",
                        "http://s1039.node2.example:80/",
                        "https://s1039.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1072a" at LEVEL_100 becomes "1072", variant 1.
            case "aomenyh": {
                buildCode = "1072a";
                tier = LEVEL_100;
                channelName = "aomenyh";
                channelTag = "aomenyh";
                ApiClient.baseUrl = "http://s1072.node0.example:80/";
                String[] lineUrlList = {"http://s1072.node1.example:80/",
                        "http://s1072.node2.example:80/",
                        "https://s1072.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1072b" gives variant 3 and weight 6.
            case "aomenyhb": {
                buildCode = "1072b";
                tier = LEVEL_100;
                channelName = "aomenyhb";
                channelTag = "aomenyhbdcfr";
                ApiClient.baseUrl = "http://s1072.node0.example:80/";
                String[] lineUrlList = {"http://s1072.node1.example:80/",
                        "http://s1072.node2.example:80/",
                        "https://s1072.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1072c" gives variant 2 and weight 4.
            case "aomenyhc": {
                buildCode = "1072c";
                tier = LEVEL_100;
                channelName = "aomenyhc";
                channelTag = "aomenyhcsclo";
                ApiClient.baseUrl = "http://s1072.node0.example:80/";
                String[] lineUrlList = {"http://s1072.node1.example:80/",
                        "http://s1072.node2.example:80/",
                        "https://s1072.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1044a" at tier 2; the matching 1044b case sits much further down, after 1044c.
            case "zhongxin": {
                buildCode = "1044a";
                tier = 2;
                channelName = "zhongxin";
                channelTag = "zhongxin";
                ApiClient.baseUrl = "http://s1044.node0.example:80/";
                String[] lineUrlList = {"http://s1044.node1.example:80/",
                        "http://s1044.node2.example:80/",
                        "https://s1044.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1044c" gives variant 2 and weight 4.
            case "zhongxinf": {
                buildCode = "1044c";
                tier = 2;
                channelName = "zhongxinf";
                channelTag = "zhongxinfcmtc";
                ApiClient.baseUrl = "http://s1044.node0.example:80/";
                String[] lineUrlList = {"http://s1044.node1.example:80/",
                        "http://s1044.node2.example:80/",
                        "https://s1044.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1075a" at LEVEL_100 becomes buildNumber "1075".
            case "mofang": {
                buildCode = "1075a";
                tier = LEVEL_100;
                channelName = "mofang";
                channelTag = "mofang";
                ApiClient.baseUrl = "http://s1075.node0.example:80/";
                String[] lineUrlList = {"http://s1075.node1.example:80/",
                        "http://s1075.node2.example:80/",
                        "https://s1075.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1075b" gives variant 3 and weight 6.
            case "mofangb": {
                buildCode = "1075b";
                tier = LEVEL_100;
                channelName = "mofangb";
                channelTag = "mofangbydwg";
                ApiClient.baseUrl = "http://s1075.node0.example:80/";
                String[] lineUrlList = {"http://s1075.node1.example:80/",
                        "http://s1075.node2.example:80/",
                        "https://s1075.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1075c" gives variant 2 and weight 4.
            case "mofangc": {
                buildCode = "1075c";
                tier = LEVEL_100;
                channelName = "mofangc";
                channelTag = "mofangcxdhm";
                ApiClient.baseUrl = "http://s1075.node0.example:80/";
                String[] lineUrlList = {"http://s1075.node1.example:80/",
                        "http://s1075.node2.example:80/",
                        "https://s1075.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1023c" gives variant 2 and weight 4 and uses the 1023 server group shared with two
            // earlier cases.
            case "zuanshi": {
                buildCode = "1023c";
                tier = 1;
                channelName = "zuanshi";
                channelTag = "zuanshi";
                ApiClient.baseUrl = "http://s1023.node0.example:80/";
                String[] lineUrlList = {"http://s1023.node1.example:80/",
                        "http://s1023.node2.example:80/",
                        "https://s1023.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // LEVEL_102 equals directTier, so after initialization this channel's tier matches
            // directTier; the 1035c case below does the same.
            case "guangxin": {
                buildCode = "1035a";
                tier = LEVEL_102;
                channelName = "guangxin";
                channelTag = "guangxin";
                ApiClient.baseUrl = "http://s1035.node0.example:80/";
                String[] lineUrlList = {"http://s1035.node1.example:80/",
                        "http://s1035.node2.example:80/",
                        "https://s1035.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // LEVEL_103 equals extraDirectTier, and this is the only case that assigns 103;
            // "1035b" gives variant 3 and weight 6.
            case "guangxinb": {
                buildCode = "1035b";
                tier = LEVEL_103;
                channelName = "guangxinb";
                channelTag = "guangxinbdfvb";
                ApiClient.baseUrl = "http://s1035.node0.example:80/";
                String[] lineUrlList = {"http://s1035.node1.example:80/",
                        "http://s1035.node2.example:80/",
                        "https://s1035.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // The second LEVEL_102 case; "1035c" gives variant 2 and weight 4.
            case "guangxinf": {
                buildCode = "1035c";
                tier = LEVEL_102;
                channelName = "guangxinf";
                channelTag = "guangxinfjuuc";
                ApiClient.baseUrl = "http://s1035.node0.example:80/";
                String[] lineUrlList = {"http://s1035.node1.example:80/",
                        "http://s1035.node2.example:80/",
                        "https://s1035.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1036a" at tier 2 becomes "1036", variant 1.
            case "mingligj": {
                buildCode = "1036a";
                tier = 2;
                channelName = "mingligj";
                channelTag = "mingligj";
                ApiClient.baseUrl = "http://s1036.node0.example:80/";
                String[] lineUrlList = {"http://s1036.node1.example:80/",
                        "http://s1036.node2.example:80/",
                        "https://s1036.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1036b" gives variant 3 and weight 6.
            case "mingligjb": {
                buildCode = "1036b";
                tier = 2;
                channelName = "mingligjb";
                channelTag = "mingligjbywuf";
                ApiClient.baseUrl = "http://s1036.node0.example:80/";
                String[] lineUrlList = {"http://s1036.node1.example:80/",
                        "http://s1036.node2.example:80/",
                        "https://s1036.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1036c" gives variant 2 and weight 4.
            case "mingligjf": {
                buildCode = "1036c";
                tier = 2;
                channelName = "mingligjf";
                channelTag = "mingligjfdtdt";
                ApiClient.baseUrl = "http://s1036.node0.example:80/";
                String[] lineUrlList = {"http://s1036.node1.example:80/",
                        "http://s1036.node2.example:80/",
                        "https://s1036.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1063a" at tier 2 becomes buildNumber "1063".
            case "boaogj": {
                buildCode = "1063a";
                tier = 2;
                channelName = "boaogj";
                channelTag = "boaogj";
                ApiClient.baseUrl = "http://s1063.node0.example:80/";
                String[] lineUrlList = {"http://s1063.node1.example:80/",
                        "http://s1063.node2.example:80/",
                        "https://s1063.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1063b" gives variant 3 and weight 6.
            case "boaogjb": {
                buildCode = "1063b";
                tier = 2;
                channelName = "boaogjb";
                channelTag = "boaogjbdhyg";
                ApiClient.baseUrl = "http://s1063.node0.example:80/";
                String[] lineUrlList = {"http://s1063.node1.example:80/",
                        "http://s1063.node2.example:80/",
                        "https://s1063.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1063c" gives variant 2 and weight 4.
            case "boaogjf": {
                buildCode = "1063c";
                tier = 2;
                channelName = "boaogjf";
                channelTag = "boaogjfccpy";
                ApiClient.baseUrl = "http://s1063.node0.example:80/";
                String[] lineUrlList = {"http://s1063.node1.example:80/",
                        "http://s1063.node2.example:80/",
                        "https://s1063.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1076a" at tier 3 becomes "1076", variant 1, weight 2.
            case "longboyl": {
                buildCode = "1076a";
                tier = 3;
                channelName = "longboyl";
                channelTag = "longboyl";
                ApiClient.baseUrl = "http://s1076.node0.example:80/";
                String[] lineUrlList = {"http://s1076.node1.example:80/",
                        "http://s1076.node2.example:80/",
                        "https://s1076.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1076b" gives variant 3 and weight 6.
            case "longboylb": {
                buildCode = "1076b";
                tier = 3;
                channelName = "longboylb";
                channelTag = "longboylbxgbs";
                ApiClient.baseUrl = "http://s1076.node0.example:80/";
                String[] lineUrlList = {"http://s1076.node1.example:80/",
                        "http://s1076.node2.example:80/",
                        "https://s1076.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1076c" gives variant 2 and weight 4.
            case "longboylc": {
                buildCode = "1076c";
                tier = 3;
                channelName = "longboylc";
                channelTag = "longboylcvbfs";
                ApiClient.baseUrl = "http://s1076.node0.example:80/";
                String[] lineUrlList = {"http://s1076.node1.example:80/",
                        "http://s1076.node2.example:80/",
                        "https://s1076.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // buildNumber becomes "1029" while the addresses come from the 1001 server group, so
            // changing the 1001 addresses affects this case as well.
            case "dingtaia": {
                buildCode = "1029a";
                tier = LEVEL_100;
                channelName = "dingtaia";
                channelTag = "dingtaia";
                ApiClient.baseUrl = "http://s1001.node0.example:80/";
                String[] lineUrlList = {"http://s1001.node1.example:80/",
                        "http://s1001.node2.example:80/",
                        "https://s1001.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // LEVEL_200 with "1029b" gives variant 3 and weight 6; the three 1029 cases here each
            // get a different tier.
            case "dingtaib": {
                buildCode = "1029b";
                tier = LEVEL_200;
                channelName = "dingtaib";
                channelTag = "dingtaibekij";
                ApiClient.baseUrl = "http://s1001.node0.example:80/";
                String[] lineUrlList = {"http://s1001.node1.example:80/",
                        "http://s1001.node2.example:80/",
                        "https://s1001.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Tier 3 with "1029c" gives variant 2 and weight 4, again on the 1001 addresses.
            case "dingtaic": {
                buildCode = "1029c";
                tier = 3;
                channelName = "dingtaic";
                channelTag = "dingtaicyxgg";
                ApiClient.baseUrl = "http://s1001.node0.example:80/";
                String[] lineUrlList = {"http://s1001.node1.example:80/",
                        "http://s1001.node2.example:80/",
                        "https://s1001.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1068a" at tier 4 becomes buildNumber "1068", variant 1, on the 1001 addresses.
            case "dingtaid": {
                buildCode = "1068a";
                tier = 4;
                channelName = "dingtaid";
                channelTag = "dingtaidhnhq";
                ApiClient.baseUrl = "http://s1001.node0.example:80/";
                String[] lineUrlList = {"http://s1001.node1.example:80/",
                        "http://s1001.node2.example:80/",
                        "https://s1001.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Tier 5, equal to LEVEL_5, is assigned by no other case; "1068c" gives variant 2 and
            // weight 4.
            case "dingtaie": {
                buildCode = "1068c";
                tier = 5;
                channelName = "dingtaie";
                channelTag = "dingtaiehnhq";
                ApiClient.baseUrl = "http://s1001.node0.example:80/";
                String[] lineUrlList = {"http://s1001.node1.example:80/",
                        "http://s1001.node2.example:80/",
                        "https://s1001.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1001b" completes the a, b and c codes of the 1001 group together with the two
            // earlier 1001 cases.
            case "aomenblr": {
                buildCode = "1001b";
                tier = LEVEL_100;
                channelName = "aomenblr";
                channelTag = "aomenblr";
                ApiClient.baseUrl = "http://s1001.node0.example:80/";
                String[] lineUrlList = {"http://s1001.node1.example:80/",
                        "http://s1001.node2.example:80/",
                        "https://s1001.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1018a" at tier 2 becomes "1018" and is the only 1018 case.
            case "yifa": {
                buildCode = "1018a";
                tier = 2;
                channelName = "yifa";
                channelTag = "yifa";
                ApiClient.baseUrl = "http://s1018.node0.example:80/";
                String[] lineUrlList = {"http://s1018.node1.example:80/",
                        "http://s1018.node2.example:80/",
                        "https://s1018.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1013b" under a name unlike the other 1013 cases gives variant 3 and weight 6 on the
            // 1013 addresses.
            case "xinhegjb": {
                buildCode = "1013b";
                tier = 1;
                channelName = "xinhegjb";
                channelTag = "xinhegjbhpok";
                ApiClient.baseUrl = "http://s1013.node0.example:80/";
                String[] lineUrlList = {"http://s1013.node1.example:80/",
                        "http://s1013.node2.example:80/",
                        "https://s1013.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1027a" at tier 2 becomes buildNumber "1027".
            case "chengxin": {
                buildCode = "1027a";
                tier = 2;
                channelName = "chengxin";
                channelTag = "chengxin";
                ApiClient.baseUrl = "http://s1027.node0.example:80/";
                String[] lineUrlList = {"http://s1027.node1.example:80/",
                        "http://s1027.node2.example:80/",
                        "https://s1027.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1027b" gives variant 3 and weight 6.
            case "chengxinylb": {
                buildCode = "1027b";
                tier = 2;
                channelName = "chengxinylb";
                channelTag = "chengxinylbbyta";
                ApiClient.baseUrl = "http://s1027.node0.example:80/";
                String[] lineUrlList = {"http://s1027.node1.example:80/",
                        "http://s1027.node2.example:80/",
                        "https://s1027.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1069a" is the only 1069 case: variant 1, weight 2.
            case "xingjiyl": {
                buildCode = "1069a";
                tier = 2;
                channelName = "xingjiyl";
                channelTag = "xingjiyl";
                ApiClient.baseUrl = "http://s1069.node0.example:80/";
                String[] lineUrlList = {"http://s1069.node1.example:80/",
                        "http://s1069.node2.example:80/",
                        "https://s1069.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Points at a private-network address instead of a numbered server group; its code
            // "1029a" gives buildNumber "1029", variant 1, weight 2.
            case "dsneiwang": {
                buildCode = "1029a";
                tier = LEVEL_100;
                channelName = "dsneiwang";
                channelTag = "dsneiwang";
                // The only primary address that is a literal private-range IP with a non-default
                // port rather than a named host.
                ApiClient.baseUrl = "http://172.25.12.1:8500/";
                // An empty array rather than null, so the rewrite loop after the switch runs zero
                // times instead of failing on length.
                String[] lineUrlList = {};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1047a" at tier 2 becomes "1047".
            case "ylfa": {
                buildCode = "1047a";
                tier = 2;
                channelName = "ylfa";
                channelTag = "ylfa";
                ApiClient.baseUrl = "http://s1047.node0.example:80/";
                String[] lineUrlList = {"http://s1047.node1.example:80/",
                        "http://s1047.node2.example:80/",
                        "https://s1047.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1047b" gives variant 3 and weight 6.
            case "ylfab": {
                buildCode = "1047b";
                tier = 2;
                channelName = "ylfab";
                channelTag = "ylfabbvqc";
                ApiClient.baseUrl = "http://s1047.node0.example:80/";
                String[] lineUrlList = {"http://s1047.node1.example:80/",
                        "http://s1047.node2.example:80/",
                        "https://s1047.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1047c" gives variant 2 and weight 4.
            case "ylfaf": {
                buildCode = "1047c";
                tier = 2;
                channelName = "ylfaf";
                channelTag = "ylfafpisu";
                ApiClient.baseUrl = "http://s1047.node0.example:80/";
                String[] lineUrlList = {"http://s1047.node1.example:80/",
                        "http://s1047.node2.example:80/",
                        "https://s1047.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1044b", the b slot of the 1044 group, gives variant 3 and weight 6.
            case "zhongxinylb" : {
                buildCode = "1044b";
                tier = 2;
                channelName = "zhongxinylb";
                channelTag = "zhongxinylbldrx";
                ApiClient.baseUrl = "http://s1044.node0.example:80/";
                String[] lineUrlList = {"http://s1044.node1.example:80/",
                        "http://s1044.node2.example:80/",
                        "https://s1044.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // LEVEL_2 holds 2 here, the same value the literal tier 2 cases use, so both spellings
            // give the same tier.
            case "gdguibin": {
                buildCode = "1052a";
                tier = LEVEL_2;
                channelName = "gdguibin";
                channelTag = "gdguibin";
                ApiClient.baseUrl = "http://s1052.node0.example:80/";
                String[] lineUrlList = {"http://s1052.node1.example:80/",
                        "http://s1052.node2.example:80/",
                        "https://s1052.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1052b" gives variant 3 and weight 6.
            case "gdguibinb": {
                buildCode = "1052b";
                tier = LEVEL_2;
                channelName = "gdguibinb";
                channelTag = "gdguibinbfgyh";
                ApiClient.baseUrl = "http://s1052.node0.example:80/";
                String[] lineUrlList = {"http://s1052.node1.example:80/",
                        "http://s1052.node2.example:80/",
                        "https://s1052.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1052c" gives variant 2 and weight 4.
            case "gdguibinc": {
                buildCode = "1052c";
                tier = LEVEL_2;
                channelName = "gdguibinc";
                channelTag = "gdguibincedvg";
                ApiClient.baseUrl = "http://s1052.node0.example:80/";
                String[] lineUrlList = {"http://s1052.node1.example:80/",
                        "http://s1052.node2.example:80/",
                        "https://s1052.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1026a" at tier 1 becomes buildNumber "1026".
            case "yongxin": {
                buildCode = "1026a";
                tier = 1;
                channelName = "yongxin";
                channelTag = "yongxin";
                ApiClient.baseUrl = "http://s1026.node0.example:80/";
                String[] lineUrlList = {"http://s1026.node1.example:80/",
                        "http://s1026.node2.example:80/",
                        "https://s1026.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1026b" gives variant 3 and weight 6.
            case "yongxinb": {
                buildCode = "1026b";
                tier = 1;
                channelName = "yongxinb";
                channelTag = "yongxinbummi";
                ApiClient.baseUrl = "http://s1026.node0.example:80/";
                String[] lineUrlList = {"http://s1026.node1.example:80/",
                        "http://s1026.node2.example:80/",
                        "https://s1026.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1026c" gives variant 2 and weight 4.
            case "yongxinc": {
                buildCode = "1026c";
                tier = 1;
                channelName = "yongxinc";
                channelTag = "yongxincszkl";
                ApiClient.baseUrl = "http://s1026.node0.example:80/";
                String[] lineUrlList = {"http://s1026.node1.example:80/",
                        "http://s1026.node2.example:80/",
                        "https://s1026.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1033a" is the only 1033 case: "1033", variant 1.
            case "yongliyl": {
                buildCode = "1033a";
                tier = 2;
                channelName = "yongliyl";
                channelTag = "yongliyl";
                ApiClient.baseUrl = "http://s1033.node0.example:80/";
                String[] lineUrlList = {"http://s1033.node1.example:80/",
                        "http://s1033.node2.example:80/",
                        "https://s1033.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1025a" at tier 2 becomes buildNumber "1025".
            case "jinbaobo": {
                buildCode = "1025a";
                tier = 2;
                channelName = "jinbaobo";
                channelTag = "jinbaobo";
                ApiClient.baseUrl = "http://s1025.node0.example:80/";
                String[] lineUrlList = {"http://s1025.node1.example:80/",
                        "http://s1025.node2.example:80/",
                        "https://s1025.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1025b" gives variant 3 and weight 6.
            case "jinbaobob": {
                buildCode = "1025b";
                tier = 2;
                channelName = "jinbaobob";
                channelTag = "jinbaobobucey";
                ApiClient.baseUrl = "http://s1025.node0.example:80/";
                String[] lineUrlList = {"http://s1025.node1.example:80/",
                        "http://s1025.node2.example:80/",
                        "https://s1025.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // "1025c" gives variant 2 and weight 4.
            case "jinbaobof": {
                buildCode = "1025c";
                tier = 2;
                channelName = "jinbaobof";
                channelTag = "jinbaobofbbsi";
                ApiClient.baseUrl = "http://s1025.node0.example:80/";
                String[] lineUrlList = {"http://s1025.node1.example:80/",
                        "http://s1025.node2.example:80/",
                        "https://s1025.node3.example:443/"};
                ApiClient.lineUrlList = lineUrlList;
                break;
            }
            // Assigns nothing: buildCode stays "", tier 2, name and tag "", and ApiClient keeps
            // whatever baseUrl and lineUrlList it held before this block; the lines after the
            // switch then rewrite those earlier values.
            default:
        }
        // with -Dds.server set, the channel's addresses (including dsneiwang's private IP) point at this machine
        ApiClient.baseUrl = ApiClient.server(ApiClient.baseUrl);
        // Rewrites the entries in place inside the array the matched case stored, so
        // ApiClient.lineUrlList still points to the same array object; a three-entry list means
        // three calls and an empty list none. When no case matched, the loop works on ApiClient's
        // own earlier array.
        for (int i = 0; i < ApiClient.lineUrlList.length; i++) ApiClient.lineUrlList[i] = ApiClient.server(ApiClient.lineUrlList[i]);
        //根据编号后缀字母确定版本号与类型
        if (buildCode.contains("a")) {
            // The letters are tested in the order a, b, c; every case's code has exactly one of
            // them after four digits, so only one branch runs and replace strips just the suffix,
            // e.g. "1075a" becomes "1075". For "" no branch runs and variant and weight stay 0.
            buildNumber = buildCode.replace("a", "");
            // Suffix a maps to variant 1.
            variant = 1;
            // 2 × variant 1.
            weight = 2;
        } else if (buildCode.contains("b")) {
            // E.g. "1039b" becomes "1039".
            buildNumber = buildCode.replace("b", "");
            // Suffix b maps to 3, which is above c's 2, so variant order does not follow letter
            // order.
            variant = 3;
            // 2 × variant 3.
            weight = 6;
        } else if (buildCode.contains("c")) {
            // E.g. "1076c" becomes "1076".
            buildNumber = buildCode.replace("c", "");
            // Suffix c maps to variant 2.
            variant = 2;
            // 2 × variant 2.
            weight = 4;
        }
    }
}
