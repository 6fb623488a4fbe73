/*
 * Builds the single subtitleStyle ComposableLambda once, at class initialization, by pairing the
 * VectorIcon constant with a fixed int key and the flag false.
 */
package app.home.collectionstatus;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

public abstract class SubtitleStyles {
    public static final ComposableLambda subtitleStyle;

    static {
        IconLambda vectorIcon = IconLambda.VectorIcon;
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        subtitleStyle = new ComposableLambda(1787342824, vectorIcon, false);
    }
}
