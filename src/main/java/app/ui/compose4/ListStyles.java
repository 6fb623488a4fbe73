/*
 * Builds two ComposableLambda wrappers once at class initialization from SectionContent singleton
 * lambdas: listItemStyle from the icon content and listHeaderStyle from the icon-text row content,
 * each with its own fixed key.
 */
package app.ui.compose4;

import lambda.ComposableLambda;
import lambda.ComposableLambdaFactory;

import kotlin.jvm.functions.Function2;

public abstract class ListStyles {
    public static final ComposableLambda listItemStyle;
    public static final ComposableLambda listHeaderStyle;

    static {
        Function2 iconContent = SectionContent.INSTANCE.getIconContent();
        // reading the field initializes ComposableLambdaFactory
        Object marker = ComposableLambdaFactory.marker;
        listItemStyle = new ComposableLambda(381828076, iconContent, false);
        Function2 iconTextRowContent = SectionContent.INSTANCE.getIconTextRowContent();
        // listHeaderStyle is the content that Footer passes to themedCard.
        listHeaderStyle = new ComposableLambda(-1062028094, iconTextRowContent, false);
    }
}
