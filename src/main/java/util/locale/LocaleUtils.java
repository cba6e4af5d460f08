/*
 * Locale helpers: parseLocale wraps Locale.forLanguageTag, and areLocalesEquivalent treats equal
 * locales as equivalent and treats different languages or any pseudo-locale as not equivalent.
 * Otherwise it compares likely scripts, or regions when the first locale has no script.
 */
package util.locale;

import androidx.core.text.ICUCompat;

import java.util.Locale;

public abstract class LocaleUtils {
   public static final Locale[] PSEUDO_LOCALES;

   public static Locale parseLocale(String languageTag) {
      return Locale.forLanguageTag(languageTag);
   }

   public static boolean areLocalesEquivalent(Locale first, Locale second) {
      if (!first.equals(second)) {
         if (first.getLanguage().equals(second.getLanguage()) ) {
            Locale[] pseudoLocales;

            // Pseudo-locales match only themselves: en-XA against en-US returns false even though
            // the language is the same.
            for( Locale locale : PSEUDO_LOCALES) {
               Locale pseudoLocale = locale;
               if (pseudoLocale.equals(first)) {
                  return false;
               }
            }

            pseudoLocales = PSEUDO_LOCALES;

            for( Locale locale : pseudoLocales) {
               Locale pseudoLocale = locale;
               if (pseudoLocale.equals(second) ) {
                  return false;
               }
            }

            // When the likely script of first is non-empty, it alone decides the result.
            String firstScript = ICUCompat.maximizeAndGetScript(first);
            // For example, zh-TW and zh-CN maximize to Hant and Hans and differ, while en-US and
            // en-GB both give Latn and match despite their different regions.
            if (!firstScript.isEmpty()) {
               return firstScript.equals(ICUCompat.maximizeAndGetScript(second));
            }

            String firstRegion = first.getCountry();
            // Reached only when first has no script; an empty first region accepts any second
            // region.
            if (!firstRegion.isEmpty() && !firstRegion.equals(second.getCountry()) ) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   static {
      Locale[] pseudoLocales = new Locale[]{new Locale("en", "XA"), new Locale("ar", "XB")};
      PSEUDO_LOCALES = pseudoLocales;
   }
}
