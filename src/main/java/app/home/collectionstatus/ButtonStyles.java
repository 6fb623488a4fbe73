/*
 * Holds two shared ComposableLambda wrappers that are built once when the class initializes. Each
 * one pairs a fixed int key with an IconLambda constant and the flag false.
 */
package app.home.collectionstatus;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

public abstract class ButtonStyles {
    public static final ComposableLambda primaryButtonStyle;
    public static final ComposableLambda secondaryButtonStyle;

    static {
        IconLambda labelText = IconLambda.LabelText;
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        primaryButtonStyle = new ComposableLambda(-1020202827, labelText, false);
        IconLambda settingsIcon = IconLambda.SettingsIcon;
        // This is built after the factory read above, like primaryButtonStyle, but it uses its own
        // key and the SettingsIcon constant instead of LabelText.
        secondaryButtonStyle = new ComposableLambda(587456602, settingsIcon, false);
    }
}
