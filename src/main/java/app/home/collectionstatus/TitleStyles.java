/*
 * Builds the single titleStyle ComposableLambda once at class initialization, wrapping the
 * ImageIcon constant with a fixed int key and the flag false.
 */
package app.home.collectionstatus;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

public abstract class TitleStyles {
    public static final ComposableLambda titleStyle;

    static {
        IconLambda imageIcon = IconLambda.ImageIcon;
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        titleStyle = new ComposableLambda(-136373792, imageIcon, false);
    }
}
