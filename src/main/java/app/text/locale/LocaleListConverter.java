/*
 * Converts the app's LocaleList of LocaleWrapper items into platform Locale arrays. Both methods
 * unwrap each element's locale in iteration order and pass the array through
 * ComposeTextHelper.createTextLocales. toLocaleList wraps the result and returns it as an object,
 * while applyTextLocales sets it straight on a StyledTextPaint. Callers share one instance.
 */
package app.text.locale;

import collections.CollectionUtils;

import intl.LocaleList;
import intl.LocaleWrapper;

import paint.StyledTextPaint;

import app.flow3.ComposeTextHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleListConverter {

    public static final LocaleListConverter instance = new LocaleListConverter();

    /**
     * The result is typed as Object. SpanUtils.applyLocaleSpan attaches it as a span on API 24 and
     * above.
     */
    public final Object toLocaleList(LocaleList current) {
        // The capacity comes from CollectionUtils.collectionSizeOrDefault with 10 as the default.
        // It only sizes the list and has no effect on its contents.
        Collection collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(current, 10));
        Iterator iterator = current.iterator();
        while (iterator.hasNext()) {
            collection.add(((LocaleWrapper) iterator.next()).locale);
        }
        // toArray with a zero-length Locale array returns a Locale array of exactly the collected
        // size, which copyOf then copies again for the createTextLocales call.
        Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        return ComposeTextHelper.wrapTextLocales(
                ComposeTextHelper.createTextLocales(Arrays.copyOf(locales, locales.length)));
    }

    public final void applyTextLocales(StyledTextPaint paint, LocaleList list) {
        Collection collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            collection.add(((LocaleWrapper) iterator.next()).locale);
        }
        Locale[] locales = (Locale[]) collection.toArray(new Locale[0]);
        paint.setTextLocales(
                ComposeTextHelper.createTextLocales(Arrays.copyOf(locales, locales.length)));
    }
}
