package indexbar;

import pinyin.PinyinHelper;

/**
 * An item of an alphabetically indexed list, ordered by the pinyin of {@link #getOrderName()}.
 * The pinyin and first letter are worked out when first asked for, or set by a sorter; they are
 * transient, so Gson and greenDAO ignore them.
 */
public abstract class BaseIndexEntity {
    private transient String pinyin;
    private transient String firstLetter;

    public abstract String getOrderName();

    public String getPinyin() {
        if (pinyin == null) {
            String converted = PinyinHelper.convert(getOrderName());
            pinyin = converted == null ? "" : converted.toUpperCase();
        }
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /** The first letter of the pinyin, upper case; "#" when there is none. */
    public String getFirstLetter() {
        if (firstLetter == null) {
            String p = getPinyin();
            firstLetter = p.isEmpty() ? "#" : p.substring(0, 1);
        }
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /** The letter an index bar shows for the item: A–Z, or "#" for anything else. */
    public String getIndexTag() {
        String letter = getFirstLetter();
        return letter != null && letter.matches("[A-Z]") ? letter : "#";
    }
}
