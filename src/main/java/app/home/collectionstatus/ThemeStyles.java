/*
 * Builds two ComposableLambda wrappers once at class initialization: primaryStyle from the
 * ColoredButton variant and secondaryStyle from OutlinedButton, each with its own fixed int key.
 */
package app.home.collectionstatus;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

public abstract class ThemeStyles {
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        ButtonVariantLambda coloredButton = ButtonVariantLambda.ColoredButton;
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        primaryStyle = new ComposableLambda(1664948038, coloredButton, false);
        ButtonVariantLambda outlinedButton = ButtonVariantLambda.OutlinedButton;
        // This is created after the same factory read as primaryStyle, so both fields rely on that
        // one initialization step, and it also passes false.
        secondaryStyle = new ComposableLambda(-748486260, outlinedButton, false);
    }
}
