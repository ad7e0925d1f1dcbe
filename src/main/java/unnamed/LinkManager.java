package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkManager {

    private static LinkManager instance;
    HashMap<String, String[]> groups = new HashMap<>();

    private String link1 = StringDecoder.decode("", "");
    private String link2 = StringDecoder.decode("", "");
    private String link3 = StringDecoder.decode("", "");
    private String link4 = StringDecoder.decode("", "");
    private String link5 = StringDecoder.decode("", "");
    private String link6 = StringDecoder.decode("", "");
    private String link7 = StringDecoder.decode("", "");
    private String link8 = StringDecoder.decode("", "");
    private String link9 = StringDecoder.decode("", "");
    private String link10 = StringDecoder.decode("", "");
    private String link11 = StringDecoder.decode("", "");
    private String link12 = StringDecoder.decode("", "");
    private String link13 = StringDecoder.decode("", "");
    private String link14 = StringDecoder.decode("", "");
    private String link15 = StringDecoder.decode("", "");
    private String link16 = StringDecoder.decode("", "");
    private String link17 = StringDecoder.decode("", "");
    private String link18 = StringDecoder.decode("", "");
    private String link19 = StringDecoder.decode("", "");
    private String link20 = StringDecoder.decode("", "");
    private String link21 = StringDecoder.decode("", "");
    private String link22 = StringDecoder.decode("", "");
    private String link23 = StringDecoder.decode("", "");
    private String link24 = StringDecoder.decode("", "");
    private String link25 = StringDecoder.decode("", "");
    private String link26 = StringDecoder.decode("", "");
    private String link27 = StringDecoder.decode("", "");
    private String link28 = StringDecoder.decode("", "");
    private String link29 = StringDecoder.decode("", "");
    private String link30 = StringDecoder.decode("", "");
    private String link31 = StringDecoder.decode("", "");
    private String link32 = StringDecoder.decode("", "");
    private String link33 = StringDecoder.decode("", "");
    private String link34 = StringDecoder.decode("", "");
    private String link35 = StringDecoder.decode("", "");
    private String link36 = StringDecoder.decode("", "");
    private String link37 = StringDecoder.decode("", "");
    private String link38 = StringDecoder.decode("", "");
    private String link39 = link36;
    private String link40 = StringDecoder.decode("", "");
    private String link41 = link40;
    private String link42 = link38;
    private String link43 = StringDecoder.decode("", "");
    private String link44 = link43;
    private String link45 = StringDecoder.decode("", "");
    private String link46 = link45;
    private String link47 = StringDecoder.decode("", "");
    private String link48 = StringDecoder.decode("", "");
    private String link49 = StringDecoder.decode("", "");
    private String link50 = StringDecoder.decode("", "");
    private String link51 = StringDecoder.decode("", "");
    private String link52 = StringDecoder.decode("", "");
    private String link53 = StringDecoder.decode("", "");
    private String link54 = StringDecoder.decode("", "");
    private String link55 = StringDecoder.decode("", "");
    private String link56 = StringDecoder.decode("", "");
    private String link57 = StringDecoder.decode("", "");
    private String link58 = StringDecoder.decode("", "");
    private String link59 = StringDecoder.decode("", "");
    private String link60 = StringDecoder.decode("", "");
    private String link61 = StringDecoder.decode("", "");
    private String link62 = StringDecoder.decode("", "");
    private String link63 = StringDecoder.decode("", "");
    private String link64 = StringDecoder.decode("", "");
    private String link65 = StringDecoder.decode("", "");
    private String link66 = StringDecoder.decode("", "");
    private String link67 = StringDecoder.decode("", "");
    private String link68 = StringDecoder.decode("", "");
    private String link69 = StringDecoder.decode("", "");
    private String link70 = StringDecoder.decode("", "");
    private String link71 = StringDecoder.decode("", "");
    private String link72 = StringDecoder.decode("", "");
    private String link73 = StringDecoder.decode("", "");
    private String link74 = StringDecoder.decode("", "");
    private String link75 = StringDecoder.decode("", "");
    private String link76 = StringDecoder.decode("", "");
    private String link77 = StringDecoder.decode("", "");
    private String link78 = StringDecoder.decode("", "");
    private String link79 = StringDecoder.decode("", "");
    private String link80 = StringDecoder.decode("", "");
    private String link81 = StringDecoder.decode("", "");
    private String link82 = StringDecoder.decode("", "");
    private String link83 = StringDecoder.decode("", "");
    private String link84 = StringDecoder.decode("", "");
    private String link85 = StringDecoder.decode("", "");
    private String link86 = StringDecoder.decode("", "");
    private String link87 = StringDecoder.decode("", "");
    private String link88 = StringDecoder.decode("", "");
    private String link89 = StringDecoder.decode("", "");
    private String link90 = StringDecoder.decode("", "");
    private String link91 = StringDecoder.decode("", "");
    private String link92 = StringDecoder.decode("", "");
    private String link93 = StringDecoder.decode("", "");
    private String link94 = StringDecoder.decode("", "");
    private String link95 = StringDecoder.decode("", "");
    private String link96 = StringDecoder.decode("", "");
    private String link97 = StringDecoder.decode("", "");
    private String link98 = StringDecoder.decode("", "");
    private String link99 = StringDecoder.decode("", "");
    private String link100 = StringDecoder.decode("", "");
    private String link101 = StringDecoder.decode("", "");
    private String link102 = StringDecoder.decode("", "");
    private String link103 = StringDecoder.decode("", "");
    private String link104 = StringDecoder.decode("", "");
    private String link105 = StringDecoder.decode("", "");
    private String link106 = StringDecoder.decode("", "");
    private String link107 = StringDecoder.decode("", "");
    private String link108 = StringDecoder.decode("", "");
    private String link109 = StringDecoder.decode("", "");

    private String[] group1 = {
            link47, link48, link49, link50, link34, link51
    };
    private String[] group2 = {
            link52, link53, link54, link55, link56, link57, link58, link59, link60
    };
    private String[] group3 = {
            link1, link2, link3, link4, link5, link6, link7, link8, link9, link10, link11, link12, link12,
    };
    private String[] group4 = {
            link1, link3, link25, link27
    };
    private String[] group5 = {
            link61, link7, link62, link63, link64, link13, link65, link66, link67, link23,
    };
    private String[] group6 = {
            link18, link68, link69, link70, link25, link71, link72, link73, link74, link75,
    };
    private String[] group7 = {
            link23, link17, link8, link12, link12, link88, link70
    };
    private String[] group8 = {
            link71, link7, link11, link16, link79, link80, link81,
    };
    private String[] group9 = {
            link82, link82, link83, link84, link70, link85, link85
    };
    private String[] group10 = {
            link86, link35, link40, link41, link10, link87
    };
    private String[] group11 = {
            link28, link29, link29, link32, link88, link31, link31
    };
    private String[] group12 = {
            link89, link90, link91, link2, link92
    };
    private String[] group13 = {
            link98, link1, link23, link94, link6, link99, link100, link16, link4, link105, link101, link75, link102, link29, link29, link10, link25, link31, link31, link104, link28, link8, link103, link54, link58, link56
    };
    private String[] group14 = {
            link106, link106, link107, link107, link108, link108, link54, link103, link56, link109, link109,
    };
    private String[] group15 = {
            link54, link55,
    };
    private String[] group16 = {
            link58, link55, link57,
    };
    private String[] group17 = {
            link52, link54, link57,
    };
    private String[] group18 = {
            link52, link53, link57,
    };
    private String[] group19 = {
            link103, link58,
    };
    private String[] group20 = {
            link52, link56,
    };
    private String[] group21 = {
            link52, link53,
    };
    private String[] group22 = {
            link60, link51,
    };
    private String[] group23 = {
            link59, link55,
    };
    private String[] group24 = {
            link59, link51,
    };

    private static Map<String, Integer> letterIndex = new HashMap<>();

    static {
            letterIndex.put(StringDecoder.decode("", ""), 0);
            letterIndex.put(StringDecoder.decode("", ""), 1);
            letterIndex.put(StringDecoder.decode("", ""), 2);
            letterIndex.put(StringDecoder.decode("", ""), 3);
            letterIndex.put(StringDecoder.decode("", ""), 4);
            letterIndex.put(StringDecoder.decode("", ""), 5);
            letterIndex.put(StringDecoder.decode("", ""), 6);
            letterIndex.put(StringDecoder.decode("", ""), 7);
            letterIndex.put(StringDecoder.decode("", ""), 8);
            letterIndex.put(StringDecoder.decode("", ""), 9);
            letterIndex.put(StringDecoder.decode("", ""), 10);
            letterIndex.put(StringDecoder.decode("", ""), 11);
            letterIndex.put(StringDecoder.decode("", ""), 12);
            letterIndex.put(StringDecoder.decode("", ""), 13);
            letterIndex.put(StringDecoder.decode("", ""), 14);
            letterIndex.put(StringDecoder.decode("", ""), 15);
            letterIndex.put(StringDecoder.decode("", ""), 16);
            letterIndex.put(StringDecoder.decode("", ""), 17);
            letterIndex.put(StringDecoder.decode("", ""), 18);
            letterIndex.put(StringDecoder.decode("", ""), 19);
            letterIndex.put(StringDecoder.decode("", ""), 20);
            letterIndex.put(StringDecoder.decode("", ""), 21);
            letterIndex.put(StringDecoder.decode("", ""), 22);
            letterIndex.put(StringDecoder.decode("", ""), 23);
            letterIndex.put(StringDecoder.decode("", ""), 24);
            letterIndex.put(StringDecoder.decode("", ""), 25);
    }

    public static synchronized LinkManager getInstance(Context context) {
        if (instance == null) {
            instance = new LinkManager(context);
        }
        return instance;
    }

    private LinkManager(Context context) {
        loadSettings(context);
    }

    // Registers the default link groups, then lets the stored config override single links and rebuild the groups.
    private void loadSettings(Context context) {
        groups.put(StringDecoder.decode("", ""), group1);
        groups.put(StringDecoder.decode("", ""), group2);
        groups.put(StringDecoder.decode("", ""), group3);
        groups.put(StringDecoder.decode("", ""), group4);
        groups.put(StringDecoder.decode("", ""), group5);
        groups.put(StringDecoder.decode("", ""), group6);
        groups.put(StringDecoder.decode("", ""), group7);
        groups.put(StringDecoder.decode("", ""), group8);
        groups.put(StringDecoder.decode("", ""), group9);
        groups.put(StringDecoder.decode("", ""), group10);
        groups.put(StringDecoder.decode("", ""), group11);
        groups.put(StringDecoder.decode("", ""), group12);
        groups.put(StringDecoder.decode("", ""), group13);

        String jsonString = ConfigReader.getConfigJson(context);
        try {
            if (!jsonString.equals("")) {
                JSONObject json = new JSONObject(jsonString);
                if (json.has(StringDecoder.decode("", ""))) {
                    JSONObject community = json.optJSONObject(StringDecoder.decode("", ""));
                    if (community != null) {
                        if (community.has(StringDecoder.decode("", ""))) {
                            link1 = community.optString(StringDecoder.decode("", ""), link1);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link2 = community.optString(StringDecoder.decode("", ""), link2);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link3 = community.optString(StringDecoder.decode("", ""), link3);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link4 = community.optString(StringDecoder.decode("", ""), link4);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link5 = community.optString(StringDecoder.decode("", ""), link5);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link6 = community.optString(StringDecoder.decode("", ""), link6);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link7 = community.optString(StringDecoder.decode("", ""), link7);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link8 = community.optString(StringDecoder.decode("", ""), link8);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link9 = community.optString(StringDecoder.decode("", ""), link9);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link10 = community.optString(StringDecoder.decode("", ""), link10);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link11 = community.optString(StringDecoder.decode("", ""), link11);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link12 = community.optString(StringDecoder.decode("", ""), link12);
                        }

                        if (community.has(StringDecoder.decode("", ""))) {
                            link14 = community.optString(StringDecoder.decode("", ""), link14);
                        }

                        if (community.has(StringDecoder.decode("", ""))) {
                            link15 = community.optString(StringDecoder.decode("", ""), link15);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link16 = community.optString(StringDecoder.decode("", ""), link16);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link17 = community.optString(StringDecoder.decode("", ""), link17);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link18 = community.optString(StringDecoder.decode("", ""), link18);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link19 = community.optString(StringDecoder.decode("", ""), link19);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link20 = community.optString(StringDecoder.decode("", ""), link20);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link21 = community.optString(StringDecoder.decode("", ""), link21);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link22 = community.optString(StringDecoder.decode("", ""), link22);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link23 = community.optString(StringDecoder.decode("", ""), link23);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link24 = community.optString(StringDecoder.decode("", ""), link24);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link25 = community.optString(StringDecoder.decode("", ""), link25);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link26 = community.optString(StringDecoder.decode("", ""), link26);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link27 = community.optString(StringDecoder.decode("", ""), link27);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link28 = community.optString(StringDecoder.decode("", ""), link28);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link29 = community.optString(StringDecoder.decode("", ""), link29);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link30 = community.optString(StringDecoder.decode("", ""), link30);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link31 = community.optString(StringDecoder.decode("", ""), link31);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link32 = community.optString(StringDecoder.decode("", ""), link32);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link33 = community.optString(StringDecoder.decode("", ""), link33);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link34 = community.optString(StringDecoder.decode("", ""), link34);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link35 = community.optString(StringDecoder.decode("", ""), link35);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link36 = community.optString(StringDecoder.decode("", ""), link36);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link37 = community.optString(StringDecoder.decode("", ""), link37);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link38 = community.optString(StringDecoder.decode("", ""), link38);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link39 = community.optString(StringDecoder.decode("", ""), link39);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link40 = community.optString(StringDecoder.decode("", ""), link40);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link41 = community.optString(StringDecoder.decode("", ""), link41);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link42 = community.optString(StringDecoder.decode("", ""), link42);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link43 = community.optString(StringDecoder.decode("", ""), link43);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link44 = community.optString(StringDecoder.decode("", ""), link44);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link45 = community.optString(StringDecoder.decode("", ""), link45);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link46 = community.optString(StringDecoder.decode("", ""), link46);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link47 = community.optString(StringDecoder.decode("", ""), link47);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link48 = community.optString(StringDecoder.decode("", ""), link48);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link49 = community.optString(StringDecoder.decode("", ""), link49);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link50 = community.optString(StringDecoder.decode("", ""), link50);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link51 = community.optString(StringDecoder.decode("", ""), link51);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link52 = community.optString(StringDecoder.decode("", ""), link52);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link53 = community.optString(StringDecoder.decode("", ""), link53);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link54 = community.optString(StringDecoder.decode("", ""), link54);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link55 = community.optString(StringDecoder.decode("", ""), link55);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link56 = community.optString(StringDecoder.decode("", ""), link56);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link57 = community.optString(StringDecoder.decode("", ""), link57);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link58 = community.optString(StringDecoder.decode("", ""), link58);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link59 = community.optString(StringDecoder.decode("", ""), link59);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link60 = community.optString(StringDecoder.decode("", ""), link60);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link61 = community.optString(StringDecoder.decode("", ""), link61);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link62 = community.optString(StringDecoder.decode("", ""), link62);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link63 = community.optString(StringDecoder.decode("", ""), link63);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link64 = community.optString(StringDecoder.decode("", ""), link64);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link65 = community.optString(StringDecoder.decode("", ""), link65);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link66 = community.optString(StringDecoder.decode("", ""), link66);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link67 = community.optString(StringDecoder.decode("", ""), link67);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link68 = community.optString(StringDecoder.decode("", ""), link68);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link69 = community.optString(StringDecoder.decode("", ""), link69);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link70 = community.optString(StringDecoder.decode("", ""), link70);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link71 = community.optString(StringDecoder.decode("", ""), link71);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link72 = community.optString(StringDecoder.decode("", ""), link72);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link73 = community.optString(StringDecoder.decode("", ""), link73);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link74 = community.optString(StringDecoder.decode("", ""), link74);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link75 = community.optString(StringDecoder.decode("", ""), link75);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link76 = community.optString(StringDecoder.decode("", ""), link76);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link77 = community.optString(StringDecoder.decode("", ""), link77);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link78 = community.optString(StringDecoder.decode("", ""), link78);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link79 = community.optString(StringDecoder.decode("", ""), link79);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link80 = community.optString(StringDecoder.decode("", ""), link80);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link81 = community.optString(StringDecoder.decode("", ""), link81);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link82 = community.optString(StringDecoder.decode("", ""), link82);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link83 = community.optString(StringDecoder.decode("", ""), link83);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link84 = community.optString(StringDecoder.decode("", ""), link84);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link85 = community.optString(StringDecoder.decode("", ""), link85);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link85 = community.optString(StringDecoder.decode("", ""), link85);
                        }

                        if (community.has(StringDecoder.decode("", ""))) {
                            link86 = community.optString(StringDecoder.decode("", ""), link86);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link87 = community.optString(StringDecoder.decode("", ""), link87);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link88 = community.optString(StringDecoder.decode("", ""), link88);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link89 = community.optString(StringDecoder.decode("", ""), link89);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link89 = community.optString(StringDecoder.decode("", ""), link89);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link89 = community.optString(StringDecoder.decode("", ""), link89);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link89 = community.optString(StringDecoder.decode("", ""), link89);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link89 = community.optString(StringDecoder.decode("", ""), link89);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link94 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link98 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link99 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link100 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link101 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link102 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link103 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link104 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link105 = community.optString(StringDecoder.decode("", ""), link94);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link106 = community.optString(StringDecoder.decode("", ""), link106);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link107 = community.optString(StringDecoder.decode("", ""), link107);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link108 = community.optString(StringDecoder.decode("", ""), link108);
                        }
                        if (community.has(StringDecoder.decode("", ""))) {
                            link109 = community.optString(StringDecoder.decode("", ""), link109);
                        }

                        groups.put(StringDecoder.decode("", ""), new String[]{
                                link47, link48, link49, link50, link34, link51
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link52, link53, link54, link55, link56, link57, link58, link59, link60
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link1, link2, link3, link4, link5, link6, link7, link8, link9, link10, link11, link12, link12
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link1, link3, link25, link27
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link61, link7, link62, link63, link64, link13, link65, link66, link67, link23
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link18, link68, link69, link70, link25, link71, link72, link73, link74, link75
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link23, link17, link8, link12, link12, link88, link70
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link71, link7, link11, link16, link79, link80, link81
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link82, link82, link83, link84, link70, link85, link85
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link86, link35, link40, link41, link10, link87
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link28, link29, link29, link32, link88, link31, link31
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link89, link90, link91, link2, link92
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link54, link55
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link58, link55, link57
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link52, link54, link57
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link52, link53, link57
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link103, link58
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link52, link56
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link52, link53
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link60, link51
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link59, link55
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link59, link51
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link98, link1, link23, link94, link6, link99, link100, link16, link4, link105, link101, link75, link102, link29, link29, link10, link25, link31, link31, link104, link28, link8, link103, link54, link58, link56
                        });
                        groups.put(StringDecoder.decode("", ""), new String[] {
                                link106, link106, link107, link107, link108, link108, link54, link103, link56, link109, link109,
                        });
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Opens the item's link in a specific app first and falls back to any handler of the second action.
    public void openLink(Context context, int letter) {
        if(context == null){return;}

        String tempLink = "";
        ExerciseDetail item = LanguageManager.getInstance(context).cache.get(letter);
        if (item != null) {
            tempLink = item.videoUrl;
        }

        Intent intent = new Intent(StringDecoder.decode("", ""));
        try {
            tempLink = tempLink.trim();
            String appPackageName = StringDecoder.decode("", "");
            intent.setPackage(appPackageName);
            intent.setData(Uri.parse(tempLink));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            try {
                Intent downloader = new Intent(StringDecoder.decode("", ""));
                downloader.setData(Uri.parse(tempLink));
                downloader.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(downloader);
                ex.printStackTrace();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
