/*
 * Builds bannerStyle once at class initialization by fetching the title content lambda from the
 * SectionContent singleton and wrapping it in a ComposableLambda with a fixed int key.
 */
package app.ui.compose4;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

import kotlin.jvm.functions.Function2;

public abstract class BannerStyles {
    public static final ComposableLambda bannerStyle;

    static {
        Function2 titleContent = SectionContent.INSTANCE.getTitleContent();
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        bannerStyle = new ComposableLambda(539167744, titleContent, false);
    }
}
