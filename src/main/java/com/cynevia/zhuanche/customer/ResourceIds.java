/*
 * Groups integer id constants under short names for use elsewhere. Each field is static final with
 * a constant initializer, so the compiler inlines its value into any class that reads it, and a
 * changed value takes effect there only once those classes are recompiled. Nothing computes these
 * numbers, so each must be kept equal to the id it names by hand.
 */
package com.cynevia.zhuanche.customer;

public final class ResourceIds {
    public static final int action_container = 2131230757;
    public static final int action_divider = 2131230759;
    public static final int action_image = 2131230760;
    public static final int action_text = 2131230766;
    public static final int actions = 2131230767;
    public static final int async = 2131230804;
    public static final int blocking = 2131230821;
    public static final int chronometer = 2131230872;
    public static final int forever = 2131231030;
    public static final int icon = 2131231058;
    public static final int icon_group = 2131231059;
    public static final int info = 2131231068;
    public static final int italic = 2131231100;
    public static final int line1 = 2131231128;
    public static final int line3 = 2131231130;
    public static final int normal = 2131231224;
    public static final int notification_background = 2131231234;
    public static final int notification_main_column = 2131231235;
    public static final int notification_main_column_container = 2131231236;
    public static final int right_icon = 2131231372;
    public static final int right_side = 2131231373;


    public static final int text = 2131231470;
    public static final int text2 = 2131231472;
    public static final int time = 2131231491;
    public static final int title = 2131231497;

    /**
     * The tag_ constants form a separate group from the view-name constants above and follow the
     * same inlining rule.
     */
    public static final int tag_transition_group = 2131231466;
    public static final int tag_unhandled_key_event_manager = 2131231467;
    public static final int tag_unhandled_key_listeners = 2131231468;


}
