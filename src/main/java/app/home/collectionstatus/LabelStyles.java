/*
 * Exposes one ComposableLambda, labelStyle, created once during class initialization from the
 * ColoredButtonAlt variant, a fixed int key and the flag false, and never reassigned afterward.
 */
package app.home.collectionstatus;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

public abstract class LabelStyles {
    public static final ComposableLambda labelStyle;

    static {
        ButtonVariantLambda coloredButtonAlt = ButtonVariantLambda.ColoredButtonAlt;
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        labelStyle = new ComposableLambda(-1668238357, coloredButtonAlt, false);
    }
}
