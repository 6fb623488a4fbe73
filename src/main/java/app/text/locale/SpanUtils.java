/*
 * Helpers that add styling spans to an Android Spannable over a start-to-end range: color, font
 * size, locale or any given span object. resolveFontSize turns a long font size into pixels. The
 * unit type read through TextUnitUtils.getType decides between sp and em handling. Locale spans
 * come from LocaleListConverter on API 24 and above, and from a single LocaleSpan below it. Every
 * setSpan call here passes the same flag value, 33.
 */
package app.text.locale;

import android.os.Build;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import intl.LocaleList;
import intl.LocaleStore;
import intl.LocaleWrapper;

import mathutil.MathHelpers;

import units.Density;
import units.TextUnitKind;
import units.TextUnitUtils;

public abstract class SpanUtils {

    /**
     * Sp sizes convert through density.toPx while the font scale is at most 1.05. Above that, they
     * are scaled against baseFontSize: for example, 16sp with base 32px, where density.toSp(32)
     * gives 16sp, yields 16 / 16 * 32 = 32px. Em sizes multiply by the base, so 1.5em on base 20
     * gives 30. Any other unit type returns NaN, which callers must check for.
     */
    public static final float resolveFontSize(long fontSize,
            float baseFontSize, Density density) {
        long type = TextUnitUtils.getType(fontSize);
        // 4294967296L is the sp unit type, 8589934592L the em unit type
        if (TextUnitKind.isKind(type, 4294967296L)) {
            return density.getFontScale() > 1.05
                    ? TextUnitUtils.getValue(fontSize)
                    / TextUnitUtils.getValue(density.toSp(baseFontSize)) * baseFontSize
                    : density.toPx(fontSize);
        } else {
            return TextUnitKind.isKind(type, 8589934592L)
                    ? TextUnitUtils.getValue(fontSize) * baseFontSize
                    : Float.NaN;
        }
    }

    public static final void applyColorSpan(Spannable spannable, long color,
            int start, int end) {
        // 16L is the unspecified color
        if (color != 16L) {
            spannable
                    .setSpan(new ForegroundColorSpan(androidx.compose.ui.graphics.a_2.z(color)), start, end, 33);
        }
    }

    public static final void applyFontSizeSpan(Spannable spannable,
            long fontSize, Density density, int start, int end) {
        // Sp sizes become an AbsoluteSizeSpan holding rounded pixels, with dip set to false so the
        // value is read as raw px. Em sizes become a RelativeSizeSpan, so 1.5em enlarges the text
        // by half. Other unit types add no span.
        long type = TextUnitUtils.getType(fontSize);
        if (TextUnitKind.isKind(type, 4294967296L)) {
            spannable
                    .setSpan(new AbsoluteSizeSpan(MathHelpers.toRoundedPx(density.toPx(fontSize)),
                            false), start, end, 33);
        } else if (TextUnitKind.isKind(type, 8589934592L)) {
            spannable
                    .setSpan(new RelativeSizeSpan(TextUnitUtils.getValue(fontSize)), start, end,
                            33);
        }
    }

    public static final void applyLocaleSpan(Spannable text, LocaleList localeList,
            int start, int end) {
        Object span;
        // A null list adds no span at all.
        if (localeList != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                span = LocaleListConverter.instance.toLocaleList(localeList);
            } else {
                // Below API 24 a LocaleSpan holds only one locale. It takes the list's first
                // locale, or the first of LocaleStore's current locales when the list is empty.
                LocaleWrapper localeWrapper =
                        localeList.locales.isEmpty() ? LocaleStore.instance.getCurrent()
                                .first() : localeList.first();
                span = new LocaleSpan(localeWrapper.locale);
            }
            text.setSpan(span, start, end, 33);
        }
    }

    public static final void applySpan(Spannable spannable, Object span,
            int start, int end) {
        // This uses the same flag value as the other helpers, so spans added here behave like the
        // ones they create.
        spannable.setSpan(span, start, end, 33);
    }
}
