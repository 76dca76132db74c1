/*
 * Holds a set of double-valued measures in nine groups named by prefix (YN, EN, SN, FN, WN, LN,
 * QN, BN, JN), each with JS, JSAvg, JX and JXAvg fields, plus a String HDId. The fields are public
 * and are also exposed through plain getters and setters. sum adds another bean's thirty-six
 * numeric fields into this one, field by field, so several beans can be folded into a running
 * total, and HDId is left untouched.
 */
package com.albevik.growthcompass4.quarerix.bean;

public class TendencyBean {
    /**
     * Every numeric field defaults to 0.0 until it is set, so a freshly constructed bean can serve
     * as the starting total for sum.
     */
    public double YNJS;
    public double YNJSAvg;
    public double YNJX;

    public double YNJXAvg;

    public double ENJS;
    public double ENJSAvg;
    public double ENJX;

    public double ENJXAvg;


    public double SNJS;
    public double SNJSAvg;
    public double SNJX;

    public double SNJXAvg;

    public double FNJS;
    public double FNJSAvg;
    public double FNJX;

    public double FNJXAvg;

    public double WNJS;
    public double WNJSAvg;
    public double WNJX;

    public double WNJXAvg;

    public double LNJS;
    public double LNJSAvg;
    public double LNJX;

    public double LNJXAvg;

    public double QNJS;
    public double QNJSAvg;
    public double QNJX;

    public double QNJXAvg;

    public double BNJS;
    public double BNJSAvg;
    public double BNJX;

    public double BNJXAvg;

    public double JNJS;
    public double JNJSAvg;
    public double JNJX;

    public double JNJXAvg;
    /**
     * HDId is not touched by sum; after folding in other beans it keeps whatever value this
     * instance already held, and it stays null if it was never set.
     */
    public String HDId;

    /**
     * The getters and setters below read and write the public fields directly, with no checks, so
     * NaN or infinite values pass through unchanged and are then carried into any total built by
     * sum.
     */
    public double getBNJS() {
        return BNJS;
    }

    public double getBNJSAvg() {
        return BNJSAvg;
    }

    public double getBNJX() {
        return BNJX;
    }

    public double getBNJXAvg() {
        return BNJXAvg;
    }

    public double getENJS() {
        return ENJS;
    }

    public double getENJSAvg() {
        return ENJSAvg;
    }

    public double getENJX() {
        return ENJX;
    }

    public double getENJXAvg() {
        return ENJXAvg;
    }

    public double getFNJS() {
        return FNJS;
    }

    public double getFNJSAvg() {
        return FNJSAvg;
    }

    public double getFNJX() {
        return FNJX;
    }

    public double getFNJXAvg() {
        return FNJXAvg;
    }

    public String getHDId() {
        return HDId;
    }

    public double getJNJS() {
        return JNJS;
    }

    public double getJNJSAvg() {
        return JNJSAvg;
    }

    public double getJNJX() {
        return JNJX;
    }

    public double getJNJXAvg() {
        return JNJXAvg;
    }

    public double getLNJS() {
        return LNJS;
    }

    public double getLNJSAvg() {
        return LNJSAvg;
    }

    public double getLNJX() {
        return LNJX;
    }

    public double getLNJXAvg() {
        return LNJXAvg;
    }

    public double getQNJS() {
        return QNJS;
    }

    public double getQNJSAvg() {
        return QNJSAvg;
    }

    public double getQNJX() {
        return QNJX;
    }

    public double getQNJXAvg() {
        return QNJXAvg;
    }

    public double getSNJS() {
        return SNJS;
    }

    public double getSNJSAvg() {
        return SNJSAvg;
    }

    public double getSNJX() {
        return SNJX;
    }

    public double getSNJXAvg() {
        return SNJXAvg;
    }

    public double getWNJS() {
        return WNJS;
    }

    public double getWNJSAvg() {
        return WNJSAvg;
    }

    public double getWNJX() {
        return WNJX;
    }

    public double getWNJXAvg() {
        return WNJXAvg;
    }

    public double getYNJS() {
        return YNJS;
    }

    public double getYNJSAvg() {
        return YNJSAvg;
    }

    public double getYNJX() {
        return YNJX;
    }

    public double getYNJXAvg() {
        return YNJXAvg;
    }

    public void setBNJS(double BNJS) {
        this.BNJS = BNJS;
    }

    public void setBNJSAvg(double BNJSAvg) {
        this.BNJSAvg = BNJSAvg;
    }

    public void setBNJX(double BNJX) {
        this.BNJX = BNJX;
    }

    public void setBNJXAvg(double BNJXAvg) {
        this.BNJXAvg = BNJXAvg;
    }

    public void setENJS(double ENJS) {
        this.ENJS = ENJS;
    }

    public void setENJSAvg(double ENJSAvg) {
        this.ENJSAvg = ENJSAvg;
    }

    public void setENJX(double ENJX) {
        this.ENJX = ENJX;
    }

    public void setENJXAvg(double ENJXAvg) {
        this.ENJXAvg = ENJXAvg;
    }

    public void setFNJS(double FNJS) {
        this.FNJS = FNJS;
    }

    public void setFNJSAvg(double FNJSAvg) {
        this.FNJSAvg = FNJSAvg;
    }

    public void setFNJX(double FNJX) {
        this.FNJX = FNJX;
    }

    public void setFNJXAvg(double FNJXAvg) {
        this.FNJXAvg = FNJXAvg;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setJNJS(double JNJS) {
        this.JNJS = JNJS;
    }

    public void setJNJSAvg(double JNJSAvg) {
        this.JNJSAvg = JNJSAvg;
    }

    public void setJNJX(double JNJX) {
        this.JNJX = JNJX;
    }

    public void setJNJXAvg(double JNJXAvg) {
        this.JNJXAvg = JNJXAvg;
    }

    public void setLNJS(double LNJS) {
        this.LNJS = LNJS;
    }

    public void setLNJSAvg(double LNJSAvg) {
        this.LNJSAvg = LNJSAvg;
    }

    public void setLNJX(double LNJX) {
        this.LNJX = LNJX;
    }

    public void setLNJXAvg(double LNJXAvg) {
        this.LNJXAvg = LNJXAvg;
    }

    public void setQNJS(double QNJS) {
        this.QNJS = QNJS;
    }

    public void setQNJSAvg(double QNJSAvg) {
        this.QNJSAvg = QNJSAvg;
    }

    public void setQNJX(double QNJX) {
        this.QNJX = QNJX;
    }

    public void setQNJXAvg(double QNJXAvg) {
        this.QNJXAvg = QNJXAvg;
    }

    public void setSNJS(double SNJS) {
        this.SNJS = SNJS;
    }

    public void setSNJSAvg(double SNJSAvg) {
        this.SNJSAvg = SNJSAvg;
    }

    public void setSNJX(double SNJX) {
        this.SNJX = SNJX;
    }

    public void setSNJXAvg(double SNJXAvg) {
        this.SNJXAvg = SNJXAvg;
    }

    public void setWNJS(double WNJS) {
        this.WNJS = WNJS;
    }

    public void setWNJSAvg(double WNJSAvg) {
        this.WNJSAvg = WNJSAvg;
    }

    public void setWNJX(double WNJX) {
        this.WNJX = WNJX;
    }

    public void setWNJXAvg(double WNJXAvg) {
        this.WNJXAvg = WNJXAvg;
    }

    public void setYNJS(double YNJS) {
        this.YNJS = YNJS;
    }

    public void setYNJSAvg(double YNJSAvg) {
        this.YNJSAvg = YNJSAvg;
    }

    public void setYNJX(double YNJX) {
        this.YNJX = YNJX;
    }

    public void setYNJXAvg(double YNJXAvg) {
        this.YNJXAvg = YNJXAvg;
    }

    /**
     * Adds each numeric field of tendencyBean into the matching field of this bean and changes
     * only this instance. Example: if this.YNJS is 2.5 and tendencyBean.YNJS is 1.0, YNJS becomes
     * 3.5, and the same happens for the other thirty-five fields. A null argument throws
     * NullPointerException on the first access, and passing this bean itself doubles every field.
     */
    public void sum(TendencyBean tendencyBean) {
        YNJS += tendencyBean.YNJS;
        // The Avg fields are added like the others, so after summing n beans they hold the sum of
        // n averages, not an average; for example, averages of 4.0 and 6.0 sum to 10.0.
        YNJSAvg += tendencyBean.YNJSAvg;
        YNJX += tendencyBean.YNJX;

        YNJXAvg += tendencyBean.YNJXAvg;

        // Every group repeats the same four-field pattern; a numeric field added to the class must
        // also be added here, or it will be left out of the totals.
        ENJS += tendencyBean.ENJS;
        ENJSAvg += tendencyBean.ENJSAvg;
        ENJX += tendencyBean.ENJX;

        ENJXAvg += tendencyBean.ENJXAvg;


        SNJS += tendencyBean.SNJS;
        SNJSAvg += tendencyBean.SNJSAvg;
        SNJX += tendencyBean.SNJX;

        SNJXAvg += tendencyBean.SNJXAvg;


        FNJS += tendencyBean.FNJS;
        FNJSAvg += tendencyBean.FNJSAvg;
        FNJX += tendencyBean.FNJX;

        FNJXAvg += tendencyBean.FNJXAvg;


        WNJS += tendencyBean.WNJS;
        WNJSAvg += tendencyBean.WNJSAvg;
        WNJX += tendencyBean.WNJX;

        WNJXAvg += tendencyBean.WNJXAvg;


        LNJS += tendencyBean.LNJS;
        LNJSAvg += tendencyBean.LNJSAvg;
        LNJX += tendencyBean.LNJX;

        LNJXAvg += tendencyBean.LNJXAvg;

        QNJS += tendencyBean.QNJS;
        QNJSAvg += tendencyBean.QNJSAvg;
        QNJX += tendencyBean.QNJX;

        QNJXAvg += tendencyBean.QNJXAvg;


        BNJS += tendencyBean.BNJS;
        BNJSAvg += tendencyBean.BNJSAvg;
        BNJX += tendencyBean.BNJX;

        BNJXAvg += tendencyBean.BNJXAvg;


        JNJS += tendencyBean.JNJS;
        JNJSAvg += tendencyBean.JNJSAvg;
        JNJX += tendencyBean.JNJX;

        JNJXAvg += tendencyBean.JNJXAvg;
    }

    public void avg() {

    }
}
