/*
 * Exposes one ComposableLambda, iconStyle, created once during class initialization by wrapping
 * the OutlinedIconButton variant with a fixed int key and the flag false.
 */
package app.home.collectionstatus;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

public abstract class IconStyles {
    public static final ComposableLambda iconStyle;

    static {
        ButtonVariantLambda outlinedIconButton = ButtonVariantLambda.OutlinedIconButton;
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        iconStyle = new ComposableLambda(1739497600, outlinedIconButton, false);
    }
}
