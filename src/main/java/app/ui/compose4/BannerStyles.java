package app.ui.compose4;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

/**
 * Holds one shared lambda wrapping the title content, built once at class initialization.
 */
public abstract class BannerStyles {
    public static final ComposableLambda bannerStyle;

    static {
        SectionContent titleContent = SectionContent.titleContent;
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        bannerStyle = new ComposableLambda(539167744, titleContent, false);
    }
}
