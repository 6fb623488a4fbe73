/*
 * Builds cardStyle once at class initialization by wrapping the three-argument text button content
 * lambda from TextButtonContentKt in a ComposableLambda with a fixed key and the flag false.
 */
package app.ui.compose4;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

import kotlin.jvm.functions.Function3;

public abstract class CardStyles {
    public static final ComposableLambda cardStyle;

    static {
        Function3 content = TextButtonContentKt.getTextButtonContent();
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        cardStyle = new ComposableLambda(-1212845696, content, false);
    }
}
