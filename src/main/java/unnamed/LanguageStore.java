package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The languages the app lists and the code of the one chosen ("" follows the system). */
final class LanguageStore {

    private List<LanguageOption> languages = new ArrayList<>(Languages.getLanguages());
    private String selectedCode = "";

    List<LanguageOption> languageList() {
        return languages;
    }

    void updateLanguageList(List<LanguageOption> list) {
        languages = new ArrayList<>(list);
    }

    String selectedCode() {
        return selectedCode;
    }

    void updateSelectedCode(String code) {
        selectedCode = code;
    }
}
