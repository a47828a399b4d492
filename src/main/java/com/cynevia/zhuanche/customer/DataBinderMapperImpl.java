/*
 * Maps Android layout resource ids to generated ViewDataBinding classes for the data binding
 * runtime, and maps root-view tag strings back to layout ids. A SparseIntArray turns each R.layout
 * id into a dense index from 1 to 177. getDataBinder splits that index into blocks of fifty and
 * hands it, with the root view's tag, to one of four createBindingPart methods. Each of those
 * compares the tag with one exact string before constructing the binding. The reverse lookup, from
 * tag string to R.layout id, goes through the HashMap in InnerLayoutIdLookup, so the index table,
 * the case labels and the tag keys must stay in step.
 */
package com.cynevia.zhuanche.customer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper builds is keyed three ways: by R.layout id in layoutIds, by dense index
 * in the case labels of the createBindingPart methods, and by tag string both in those cases and
 * in InnerLayoutIdLookup.sKeys. A new layout has to be added to all three. Without its layoutIds
 * entry, getDataBinder returns null for it. Without a matching case label, its index falls through
 * to a null. Without its sKeys entry, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to its dense index. SparseIntArray.get returns 0 for an absent key, so
   * the indices start at 1 and 0 means the layout is not handled here. The initial capacity of 177
   * equals the number of entries put below, so filling the table never has to grow its arrays. The
   * static block fills it once when the class is initialized, and the methods below only read it.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(177);

  static {
    // Indices follow the alphabetical order of the layout names, from activity_about at 1 to
    // tab_item at 177. The index alone decides which createBindingPart method handles the layout,
    // through (index - 1) / 50; here (1 - 1) / 50 = 0, so activity_about goes to
    // createBindingPart1. Keeping that order for a new layout means shifting every later index and
    // its case label together.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_account, 2);
    layoutIds.put(R.layout.activity_add_passenger, 3);
    layoutIds.put(R.layout.activity_address_input, 4);
    layoutIds.put(R.layout.activity_address_selection, 5);
    layoutIds.put(R.layout.activity_airport, 6);
    layoutIds.put(R.layout.activity_authentication, 7);
    layoutIds.put(R.layout.activity_bill, 8);
    layoutIds.put(R.layout.activity_bill_detail, 9);
    layoutIds.put(R.layout.activity_cancel_billing, 10);
    layoutIds.put(R.layout.activity_cancel_order, 11);
    layoutIds.put(R.layout.activity_certify, 12);
    layoutIds.put(R.layout.activity_certify_success, 13);
    layoutIds.put(R.layout.activity_change_phone, 14);
    layoutIds.put(R.layout.activity_choose_position, 15);
    layoutIds.put(R.layout.activity_choose_school, 16);
    layoutIds.put(R.layout.activity_city_list, 17);
    layoutIds.put(R.layout.activity_cmb_view, 18);
    layoutIds.put(R.layout.activity_common_address, 19);
    layoutIds.put(R.layout.activity_common_passenger, 20);
    layoutIds.put(R.layout.activity_common_sms_code, 21);
    layoutIds.put(R.layout.activity_cost_detail, 22);
    layoutIds.put(R.layout.activity_coupon, 23);
    layoutIds.put(R.layout.activity_elderly_call_car, 24);
    layoutIds.put(R.layout.activity_elderly_home, 25);
    layoutIds.put(R.layout.activity_emergency_contact, 26);
    layoutIds.put(R.layout.activity_emergency_help, 27);
    layoutIds.put(R.layout.activity_evaluation, 28);
    layoutIds.put(R.layout.activity_exchange, 29);
    layoutIds.put(R.layout.activity_exchange_history, 30);
    layoutIds.put(R.layout.activity_feedback, 31);
    layoutIds.put(R.layout.activity_free_payment_pwd, 32);
    layoutIds.put(R.layout.activity_group_wallet, 33);
    layoutIds.put(R.layout.activity_help_feedback, 34);
    layoutIds.put(R.layout.activity_home_school_transfer, 35);
    layoutIds.put(R.layout.activity_hsrecord, 36);
    layoutIds.put(R.layout.activity_hsrecord_detail, 37);
    layoutIds.put(R.layout.activity_invoice, 38);
    layoutIds.put(R.layout.activity_invoice_by_money, 39);
    layoutIds.put(R.layout.activity_invoice_by_travel, 40);
    layoutIds.put(R.layout.activity_invoice_default_list, 41);
    layoutIds.put(R.layout.activity_invoice_detail, 42);
    layoutIds.put(R.layout.activity_invoice_history, 43);
    layoutIds.put(R.layout.activity_invoice_info, 44);
    layoutIds.put(R.layout.activity_invoice_setting, 45);
    layoutIds.put(R.layout.activity_login, 46);
    layoutIds.put(R.layout.activity_logout, 47);
    layoutIds.put(R.layout.activity_main, 48);
    layoutIds.put(R.layout.activity_member_center, 49);
    // activity_message at 50 is the last index routed to createBindingPart1, since (50 - 1) / 50 =
    // 0 under integer division.
    layoutIds.put(R.layout.activity_message, 50);
    // activity_more at 51 is the first index of the second block: (51 - 1) / 50 = 1 sends it to
    // createBindingPart2.
    layoutIds.put(R.layout.activity_more, 51);
    layoutIds.put(R.layout.activity_news, 52);
    layoutIds.put(R.layout.activity_order_cancelled, 53);
    layoutIds.put(R.layout.activity_order_detail, 54);
    layoutIds.put(R.layout.activity_other_message, 55);
    layoutIds.put(R.layout.activity_passenger, 56);
    layoutIds.put(R.layout.activity_pay, 57);
    layoutIds.put(R.layout.activity_pay_result, 58);
    layoutIds.put(R.layout.activity_pay_status, 59);
    layoutIds.put(R.layout.activity_payment_info, 60);
    layoutIds.put(R.layout.activity_person_edit, 61);
    layoutIds.put(R.layout.activity_personal, 62);
    layoutIds.put(R.layout.activity_personal_data, 63);
    layoutIds.put(R.layout.activity_plane_number, 64);
    layoutIds.put(R.layout.activity_prepayment, 65);
    layoutIds.put(R.layout.activity_process, 66);
    layoutIds.put(R.layout.activity_purchase, 67);
    layoutIds.put(R.layout.activity_receiving_order, 68);
    layoutIds.put(R.layout.activity_rent_and_plane, 69);
    layoutIds.put(R.layout.activity_safety, 70);
    layoutIds.put(R.layout.activity_set_pwd, 71);
    layoutIds.put(R.layout.activity_setting_login_pwd, 72);
    layoutIds.put(R.layout.activity_share, 73);
    layoutIds.put(R.layout.activity_sms_code, 74);
    layoutIds.put(R.layout.activity_start, 75);
    layoutIds.put(R.layout.activity_tickets, 76);
    layoutIds.put(R.layout.activity_travel_detail, 77);
    layoutIds.put(R.layout.activity_travel_list, 78);
    layoutIds.put(R.layout.activity_usable_coupon, 79);
    layoutIds.put(R.layout.activity_verify, 80);
    layoutIds.put(R.layout.activity_voucher, 81);
    layoutIds.put(R.layout.activity_voucher_detail, 82);
    layoutIds.put(R.layout.activity_wait_serve, 83);
    layoutIds.put(R.layout.activity_wallet, 84);
    layoutIds.put(R.layout.activity_web_view, 85);
    // The dialog_ layouts run from 86 to 119 and straddle a block boundary. Those from 86 to 100
    // are built in createBindingPart2, and those from 101 to 119 are built in createBindingPart3.
    layoutIds.put(R.layout.dialog_add_time, 86);
    layoutIds.put(R.layout.dialog_agreement, 87);
    layoutIds.put(R.layout.dialog_apply_itinerary, 88);
    layoutIds.put(R.layout.dialog_auth_list, 89);
    layoutIds.put(R.layout.dialog_banner_ad, 90);
    layoutIds.put(R.layout.dialog_bottom_of_invoice, 91);
    layoutIds.put(R.layout.dialog_call_car_guide, 92);
    layoutIds.put(R.layout.dialog_camera_type, 93);
    layoutIds.put(R.layout.dialog_choose_account, 94);
    layoutIds.put(R.layout.dialog_city_airport, 95);
    layoutIds.put(R.layout.dialog_common, 96);
    layoutIds.put(R.layout.dialog_common_address, 97);
    layoutIds.put(R.layout.dialog_cost_detail, 98);
    layoutIds.put(R.layout.dialog_cost_ruler, 99);
    // dialog_date_picker at 100 closes the second block: (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.dialog_date_picker, 100);
    // dialog_download at 101 opens the third block: (101 - 1) / 50 = 2, so it goes to
    // createBindingPart3.
    layoutIds.put(R.layout.dialog_download, 101);
    layoutIds.put(R.layout.dialog_exchange_confirm, 102);
    layoutIds.put(R.layout.dialog_free_pay_hint, 103);
    layoutIds.put(R.layout.dialog_gender_choose, 104);
    layoutIds.put(R.layout.dialog_intro_any, 105);
    layoutIds.put(R.layout.dialog_intro_yi, 106);
    layoutIds.put(R.layout.dialog_login, 107);
    layoutIds.put(R.layout.dialog_not_enougt, 108);
    layoutIds.put(R.layout.dialog_note_common, 109);
    layoutIds.put(R.layout.dialog_order_recharge, 110);
    layoutIds.put(R.layout.dialog_recall_car, 111);
    layoutIds.put(R.layout.dialog_recharge, 112);
    layoutIds.put(R.layout.dialog_recharge_result, 113);
    layoutIds.put(R.layout.dialog_recharge_ruler, 114);
    layoutIds.put(R.layout.dialog_refund_money, 115);
    layoutIds.put(R.layout.dialog_single_btn, 116);
    layoutIds.put(R.layout.dialog_time_picker, 117);
    layoutIds.put(R.layout.dialog_urgency_result, 118);
    layoutIds.put(R.layout.dialog_wallet_note, 119);
    // The fragment_ layouts take indices 120 to 126, all in the third block.
    layoutIds.put(R.layout.fragment_bill, 120);
    layoutIds.put(R.layout.fragment_call_car, 121);
    layoutIds.put(R.layout.fragment_plane, 122);
    layoutIds.put(R.layout.fragment_position, 123);
    layoutIds.put(R.layout.fragment_process, 124);
    layoutIds.put(R.layout.fragment_rent, 125);
    layoutIds.put(R.layout.fragment_travel_list, 126);
    // header_layout at 127 and the include_ layouts from 128 to 132 follow, still within
    // createBindingPart3.
    layoutIds.put(R.layout.header_layout, 127);
    layoutIds.put(R.layout.include_choose_car, 128);
    layoutIds.put(R.layout.include_title_bar, 129);
    layoutIds.put(R.layout.include_title_bar_common, 130);
    layoutIds.put(R.layout.include_title_bar_elderly, 131);
    layoutIds.put(R.layout.include_title_bar_layout, 132);
    // The item_ layouts run from 133 to 170. item_exchange_record at 150 is the last index of the
    // third block ((150 - 1) / 50 = 2), and item_hs_record at 151 is the first of the fourth ((151
    // - 1) / 50 = 3).
    layoutIds.put(R.layout.item_account, 133);
    layoutIds.put(R.layout.item_account_choose, 134);
    layoutIds.put(R.layout.item_add_time, 135);
    layoutIds.put(R.layout.item_address, 136);
    layoutIds.put(R.layout.item_address_add, 137);
    layoutIds.put(R.layout.item_bill, 138);
    layoutIds.put(R.layout.item_business_channel, 139);
    layoutIds.put(R.layout.item_car_price, 140);
    layoutIds.put(R.layout.item_car_price_elderly, 141);
    layoutIds.put(R.layout.item_car_ticket, 142);
    layoutIds.put(R.layout.item_car_type, 143);
    layoutIds.put(R.layout.item_choose_school, 144);
    layoutIds.put(R.layout.item_common, 145);
    layoutIds.put(R.layout.item_common_address, 146);
    layoutIds.put(R.layout.item_common_text, 147);
    layoutIds.put(R.layout.item_coupon, 148);
    layoutIds.put(R.layout.item_current, 149);
    layoutIds.put(R.layout.item_exchange_record, 150);
    layoutIds.put(R.layout.item_hs_record, 151);
    layoutIds.put(R.layout.item_invoice_default, 152);
    layoutIds.put(R.layout.item_invoice_history, 153);
    layoutIds.put(R.layout.item_invoice_travel, 154);
    layoutIds.put(R.layout.item_location, 155);
    layoutIds.put(R.layout.item_location_elderly, 156);
    layoutIds.put(R.layout.item_member_type, 157);
    layoutIds.put(R.layout.item_order_detail, 158);
    layoutIds.put(R.layout.item_order_type, 159);
    layoutIds.put(R.layout.item_partner_passenger, 160);
    layoutIds.put(R.layout.item_passenger, 161);
    layoutIds.put(R.layout.item_pay_type, 162);
    layoutIds.put(R.layout.item_payment_info, 163);
    layoutIds.put(R.layout.item_peer_people, 164);
    layoutIds.put(R.layout.item_pinned_tag, 165);
    layoutIds.put(R.layout.item_prepayment_type, 166);
    layoutIds.put(R.layout.item_quick_message, 167);
    layoutIds.put(R.layout.item_recharge_channel, 168);
    layoutIds.put(R.layout.item_use_car_time, 169);
    layoutIds.put(R.layout.item_voucher_purchase, 170);
    // The remaining layouts, main_content through tab_item at 171 to 177, are all handled by
    // createBindingPart4.
    layoutIds.put(R.layout.main_content, 171);
    layoutIds.put(R.layout.main_info_window, 172);
    layoutIds.put(R.layout.menu_slide_layout, 173);
    layoutIds.put(R.layout.pager_coupon, 174);
    layoutIds.put(R.layout.pop_item_time, 175);
    layoutIds.put(R.layout.pop_time_list, 176);
    // 177 is the highest index. A layout appended as 178 still routes to part index 3, since (178
    // - 1) / 50 = 3, but it needs its own case in createBindingPart4. An index of 201 or more
    // gives part index 4, which getDataBinder has no case for.
    layoutIds.put(R.layout.tab_item, 177);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The resource id is turned
   * into a dense index, and the root view must carry a tag. The index and the tag then go to the
   * createBindingPart method for that index's block of fifty, which checks the tag and constructs
   * the binding. The result is null when the layout is absent from layoutIds. The call throws when
   * the layout is known but the tag is missing or does not match the layout's expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An R.layout id not put in the static block reads back as 0, the SparseIntArray default,
    // rather than raising an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every stored index is positive, so this test separates known layouts from unknown ones. An
    // unknown layout skips the tag check entirely and reaches the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the part method compares the same object that was
      // checked for null here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws a RuntimeException here instead of returning
      // null. This check runs before dispatch, so a missing tag and a mismatched tag give
      // different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each factory method handles a block of 50 layouts
      int partIndex = (localizedLayoutId - 1) / 50;
      // Worked examples: index 1 gives (1 - 1) / 50 = 0 and createBindingPart1; index 50 gives 49
      // / 50 = 0, still the first part; index 51 gives 50 / 50 = 1 and createBindingPart2; index
      // 177 gives 176 / 50 = 3 and createBindingPart4. Because the index is at least 1 here, the
      // quotient is never negative.
      switch(partIndex) {
        case  0: {
          // The dense index, not the resource id, is passed on, so each part method switches over
          // consecutive small integers whose values are fixed by this class rather than by the
          // resource build.
          return createBindingPart1(bindingComponent, view, localizedLayoutId, tag);
        }
        case  1: {
          // Indices 51 to 100 arrive here.
          return createBindingPart2(bindingComponent, view, localizedLayoutId, tag);
        }
        case  2: {
          // Indices 101 to 150 arrive here.
          return createBindingPart3(bindingComponent, view, localizedLayoutId, tag);
        }
        case  3: {
          // Indices 151 to 200 arrive here, although only 151 to 177 have cases.
          return createBindingPart4(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Every index in layoutIds gives a part index from 0 to 3, and each of those cases returns.
    // With the table as it stands, this null is reached only for layouts that were not put in
    // layoutIds.
    return null;
  }

  /**
   * Handles indices 1 to 50, the activity_ layouts from activity_about to activity_message. Each
   * case compares the tag with the exact string for its layout. It then either constructs that
   * layout's binding from the component and the view, or throws IllegalArgumentException. No case
   * falls through to the next one.
   */
  private final ViewDataBinding createBindingPart1(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    // Case labels must equal the values put in layoutIds. A label that drifts from its table entry
    // sends the layout to another layout's tag check, which then throws, or to the trailing null.
    switch(localizedLayoutId) {
      case  1: {
        // The literal is the receiver of equals, so a non-String tag simply compares false. It
        // then leads to the throw below rather than a ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          // The constructor receives the same bindingComponent and view that were passed to
          // getDataBinder, unchanged.
          return new AboutBinding(bindingComponent, view);
        }
        // String concatenation renders the tag through String.valueOf, so a tag of any type
        // appears in the message through its toString.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_account_0".equals(tag)) {
          return new AccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_add_passenger_0".equals(tag)) {
          return new AddPassengerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_passenger is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_address_input_0".equals(tag)) {
          return new AddressInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_input is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_address_selection_0".equals(tag)) {
          return new AddressSelectionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_selection is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_airport_0".equals(tag)) {
          return new AirportBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_airport is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_authentication_0".equals(tag)) {
          return new AuthenticationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_bill_0".equals(tag)) {
          return new BillActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_bill_detail_0".equals(tag)) {
          return new WalletRecordItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_detail is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_cancel_billing_0".equals(tag)) {
          return new CancelBillingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_billing is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_cancel_order_0".equals(tag)) {
          return new CancelOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_order is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_certify_0".equals(tag)) {
          return new CertifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_certify is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_certify_success_0".equals(tag)) {
          return new CertifySuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_certify_success is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ChangePhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_choose_position_0".equals(tag)) {
          return new ChoosePositionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_position is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_choose_school_0".equals(tag)) {
          return new ChooseSchoolBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_school is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_city_list_0".equals(tag)) {
          return new CityListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_list is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_cmb_view_0".equals(tag)) {
          return new LayoutWebBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cmb_view is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_common_address_0".equals(tag)) {
          return new CommonAddressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_address is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_common_passenger_0".equals(tag)) {
          return new CommonPassengerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_passenger is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_common_sms_code_0".equals(tag)) {
          return new CommonSmsCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_sms_code is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_cost_detail_0".equals(tag)) {
          return new FeeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cost_detail is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_coupon_0".equals(tag)) {
          return new CouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_elderly_call_car_0".equals(tag)) {
          return new ElderlyCallCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_elderly_call_car is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_elderly_home_0".equals(tag)) {
          return new ElderlyHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_elderly_home is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_emergency_contact_0".equals(tag)) {
          return new EmergencyContactActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_emergency_contact is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_emergency_help_0".equals(tag)) {
          return new EmergencyHelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_emergency_help is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_evaluation_0".equals(tag)) {
          return new EvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_exchange_0".equals(tag)) {
          return new ExchangeActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_exchange_history_0".equals(tag)) {
          return new ExchangeHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_history is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new FeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_free_payment_pwd_0".equals(tag)) {
          return new TextOpenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_payment_pwd is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_group_wallet_0".equals(tag)) {
          return new FeeDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_wallet is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_help_feedback_0".equals(tag)) {
          return new HelpFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_feedback is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_home_school_transfer_0".equals(tag)) {
          return new SchoolTransferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_school_transfer is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_hsrecord_0".equals(tag)) {
          return new HsRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsrecord is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_hsrecord_detail_0".equals(tag)) {
          return new HSRecordDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_hsrecord_detail is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_invoice_0".equals(tag)) {
          return new InvoiceActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_invoice_by_money_0".equals(tag)) {
          return new InvoiceByMoneyActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_by_money is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_invoice_by_travel_0".equals(tag)) {
          return new ActivityInvoiceByTravelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_by_travel is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_invoice_default_list_0".equals(tag)) {
          return new InvoiceListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_default_list is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_invoice_detail_0".equals(tag)) {
          return new InvoiceDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_invoice_history_0".equals(tag)) {
          return new InvoiceHistoryActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_history is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_invoice_info_0".equals(tag)) {
          return new InvoiceInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_info is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_invoice_setting_0".equals(tag)) {
          return new InvoiceSettingBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_setting is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_logout_0".equals(tag)) {
          return new LogoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
      }
      // activity_main at 48 and main_content at 171 are separate layouts with separate indices.
      // They construct different binding classes in different part methods.
      case  48: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainDrawerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_member_center_0".equals(tag)) {
          return new MemberCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
      }
      // Index 50 is the upper bound of this method's block: (50 - 1) / 50 = 0. A case for 51
      // placed here would never be reached, because getDataBinder sends 51 to createBindingPart2.
      case  50: {
        if ("layout/activity_message_0".equals(tag)) {
          return new MessageActivityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends this method only indices from 1 to 50, and each of them has a case above
    // that returns or throws. This null is reached only if the method is called with an index
    // outside that range.
    return null;
  }

  /**
   * Handles indices 51 to 100. These are the rest of the activity_ layouts, from activity_more to
   * activity_web_view, and the dialog_ layouts up to dialog_date_picker. The tag checks and
   * failures work as in createBindingPart1.
   */
  private final ViewDataBinding createBindingPart2(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked trace: getDataBinder with R.layout.activity_more reads 51 from layoutIds and
      // computes (51 - 1) / 50 = 1, which leads here. A root tagged exactly layout/activity_more_0
      // then yields a MoreBinding, and any other tag throws.
      case  51: {
        if ("layout/activity_more_0".equals(tag)) {
          return new MoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_news_0".equals(tag)) {
          return new TitleBarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_order_cancelled_0".equals(tag)) {
          return new ActivityOrderCancelledBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_cancelled is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_other_message_0".equals(tag)) {
          return new OtherMessageActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_message is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_passenger_0".equals(tag)) {
          return new PassengerActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_passenger is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new PayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_pay_result_0".equals(tag)) {
          return new PayResultBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_pay_status_0".equals(tag)) {
          return new CountDownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_status is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_payment_info_0".equals(tag)) {
          return new PaymentInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_info is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_person_edit_0".equals(tag)) {
          return new PersonEditBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_edit is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new PersonalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_personal_data_0".equals(tag)) {
          return new PersonalDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_plane_number_0".equals(tag)) {
          return new PlaneNumberBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_plane_number is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_prepayment_0".equals(tag)) {
          return new PrepaymentActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prepayment is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_process_0".equals(tag)) {
          return new ProcessActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_process is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_purchase_0".equals(tag)) {
          return new PurchaseBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_receiving_order_0".equals(tag)) {
          return new ReceivingOrderActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_receiving_order is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_rent_and_plane_0".equals(tag)) {
          return new RentAndPlaneBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rent_and_plane is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_safety_0".equals(tag)) {
          return new PasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_safety is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_set_pwd_0".equals(tag)) {
          return new SetPwdActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_setting_login_pwd_0".equals(tag)) {
          return new SettingLoginPwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_login_pwd is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_sms_code_0".equals(tag)) {
          return new SmsCodeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_code is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_start_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_tickets_0".equals(tag)) {
          return new TicketListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tickets is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_travel_detail_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_travel_detail is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_travel_list_0".equals(tag)) {
          return new TravelTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_travel_list is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_usable_coupon_0".equals(tag)) {
          return new CouponListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_usable_coupon is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_verify_0".equals(tag)) {
          return new VerifyCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_voucher_0".equals(tag)) {
          return new VoucherActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_voucher_detail_0".equals(tag)) {
          return new CouponDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_detail is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_wait_serve_0".equals(tag)) {
          return new OrderListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wait_serve is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new WalletActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Index 86 starts the dialog_ layouts. They continue in createBindingPart3 after index 100,
      // so a dialog's case sits in one of two methods depending on its index.
      case  86: {
        if ("layout/dialog_add_time_0".equals(tag)) {
          return new AddTimeDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_time is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new CardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/dialog_apply_itinerary_0".equals(tag)) {
          return new DialogInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_itinerary is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/dialog_auth_list_0".equals(tag)) {
          return new AuthListDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_auth_list is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/dialog_banner_ad_0".equals(tag)) {
          return new AdDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_banner_ad is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/dialog_bottom_of_invoice_0".equals(tag)) {
          return new InvoiceDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_of_invoice is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/dialog_call_car_guide_0".equals(tag)) {
          return new CallCarGuideDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_car_guide is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/dialog_camera_type_0".equals(tag)) {
          return new ActionSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_camera_type is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/dialog_choose_account_0".equals(tag)) {
          return new DialogListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_account is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/dialog_city_airport_0".equals(tag)) {
          return new CityListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_city_airport is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new CommonDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/dialog_common_address_0".equals(tag)) {
          return new AddressListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_address is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/dialog_cost_detail_0".equals(tag)) {
          return new FeePriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cost_detail is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/dialog_cost_ruler_0".equals(tag)) {
          return new ContentDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cost_ruler is invalid. Received: " + tag);
      }
      // Index 100 is this block's upper bound: (100 - 1) / 50 = 1, while 101 computes to 2 and
      // goes to createBindingPart3.
      case  100: {
        if ("layout/dialog_date_picker_0".equals(tag)) {
          return new WheelPickerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
      }
    }
    // Every index from 51 to 100 has a case above, so this null is reached only for an index
    // outside the block.
    return null;
  }

  /**
   * Handles indices 101 to 150. These are the remaining dialog_ layouts, the fragment_ layouts,
   * header_layout, the include_ layouts, and the item_ layouts up to item_exchange_record. The tag
   * checks and failures follow the same pattern as the other part methods.
   */
  private final ViewDataBinding createBindingPart3(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101 is the first of this block: (101 - 1) / 50 = 2.
      case  101: {
        if ("layout/dialog_download_0".equals(tag)) {
          return new ProgressDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/dialog_exchange_confirm_0".equals(tag)) {
          return new ExchangeConfirmDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exchange_confirm is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/dialog_free_pay_hint_0".equals(tag)) {
          return new FreePayHintDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_pay_hint is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/dialog_gender_choose_0".equals(tag)) {
          return new ConfirmDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_choose is invalid. Received: " + tag);
      }
      // dialog_intro_any at 105 and dialog_intro_yi at 106 both construct InfoItemBinding. Each
      // index still checks its own tag, so a root tagged for one of the two layouts is rejected
      // under the other's index.
      case  105: {
        if ("layout/dialog_intro_any_0".equals(tag)) {
          return new InfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_intro_any is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/dialog_intro_yi_0".equals(tag)) {
          return new InfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_intro_yi is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new LoginDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/dialog_not_enougt_0".equals(tag)) {
          return new DialogActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_enougt is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/dialog_note_common_0".equals(tag)) {
          return new CommonNoteDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_note_common is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/dialog_order_recharge_0".equals(tag)) {
          return new RechargeChannelBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_recharge is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/dialog_recall_car_0".equals(tag)) {
          return new RecallCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recall_car is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/dialog_recharge_0".equals(tag)) {
          return new PayListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/dialog_recharge_result_0".equals(tag)) {
          return new LoadingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_result is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/dialog_recharge_ruler_0".equals(tag)) {
          return new RechargeRuleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_ruler is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/dialog_refund_money_0".equals(tag)) {
          return new CardDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_refund_money is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/dialog_single_btn_0".equals(tag)) {
          return new IconLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_btn is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/dialog_time_picker_0".equals(tag)) {
          return new TimePickerDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/dialog_urgency_result_0".equals(tag)) {
          return new UrgencyResultDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_urgency_result is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/dialog_wallet_note_0".equals(tag)) {
          return new CheckItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wallet_note is invalid. Received: " + tag);
      }
      // The fragment_ layouts run from 120 to 126, all inside this block.
      case  120: {
        if ("layout/fragment_bill_0".equals(tag)) {
          return new BillBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bill is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_call_car_0".equals(tag)) {
          return new CallCarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_car is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_plane_0".equals(tag)) {
          return new CallCarBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plane is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_position_0".equals(tag)) {
          return new PositionFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_position is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_process_0".equals(tag)) {
          return new ProcessFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_process is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_rent_0".equals(tag)) {
          return new CallCarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rent is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_travel_list_0".equals(tag)) {
          return new TravelListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_list is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/header_layout_0".equals(tag)) {
          return new UserHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/include_choose_car_0".equals(tag)) {
          return new OrderOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_choose_car is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/include_title_bar_common_0".equals(tag)) {
          return new TitleBarBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_common is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/include_title_bar_elderly_0".equals(tag)) {
          return new PageTitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_elderly is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/include_title_bar_layout_0".equals(tag)) {
          return new TitleBarBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_layout is invalid. Received: " + tag);
      }
      // The item_ layouts begin at 133. Those up to 150 are handled here, and the rest are in
      // createBindingPart4.
      case  133: {
        if ("layout/item_account_0".equals(tag)) {
          return new TextPairBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_account_choose_0".equals(tag)) {
          return new NoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_account_choose is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_add_time_0".equals(tag)) {
          return new NoteToggleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_add_time is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_address_0".equals(tag)) {
          return new AddressItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_address_add_0".equals(tag)) {
          return new CommonAddressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_add is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_bill_0".equals(tag)) {
          return new WalletRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_business_channel_0".equals(tag)) {
          return new DrawableTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_business_channel is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_car_price_0".equals(tag)) {
          return new CarPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_car_price is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_car_price_elderly_0".equals(tag)) {
          return new QuestionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_car_price_elderly is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_car_ticket_0".equals(tag)) {
          return new CarTicketBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_car_ticket is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_car_type_0".equals(tag)) {
          return new ImageLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_car_type is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_choose_school_0".equals(tag)) {
          return new CustomerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_school is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_common_0".equals(tag)) {
          return new IconTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_common_address_0".equals(tag)) {
          return new AddressItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_address is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_common_text_0".equals(tag)) {
          return new TitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_text is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new CouponItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_current_0".equals(tag)) {
          return new CurrentTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_current is invalid. Received: " + tag);
      }
      // Index 150 is this block's upper bound: (150 - 1) / 50 = 2, and 151 moves to part index 3.
      case  150: {
        if ("layout/item_exchange_record_0".equals(tag)) {
          return new TextItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_record is invalid. Received: " + tag);
      }
    }
    // Every index from 101 to 150 has a case above, so this null is reached only for an index
    // outside the block.
    return null;
  }

  /**
   * Handles indices 151 to 177. These are the item_ layouts from item_hs_record onward, then
   * main_content, main_info_window, menu_slide_layout, pager_coupon, pop_item_time, pop_time_list
   * and tab_item. This is the only part method whose block has unused room, indices 178 to 200.
   */
  private final ViewDataBinding createBindingPart4(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // (151 - 1) / 50 = 3 sends the first index of this block here.
      case  151: {
        if ("layout/item_hs_record_0".equals(tag)) {
          return new HsRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_hs_record is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_invoice_default_0".equals(tag)) {
          return new InvoiceBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_default is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_invoice_history_0".equals(tag)) {
          return new InvoiceHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_history is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_invoice_travel_0".equals(tag)) {
          return new CheckableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_travel is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_location_0".equals(tag)) {
          return new LocationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_location_elderly_0".equals(tag)) {
          return new SwipeMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_location_elderly is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_member_type_0".equals(tag)) {
          return new MemberItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_member_type is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_order_detail_0".equals(tag)) {
          return new TravelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_order_type_0".equals(tag)) {
          return new StatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_type is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/item_partner_passenger_0".equals(tag)) {
          return new InfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_partner_passenger is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_passenger_0".equals(tag)) {
          return new PassengerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_passenger is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_pay_type_0".equals(tag)) {
          return new IconTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_type is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_payment_info_0".equals(tag)) {
          return new ItemPaymentInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_info is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/item_peer_people_0".equals(tag)) {
          return new PeerPeopleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_peer_people is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_pinned_tag_0".equals(tag)) {
          return new SingleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pinned_tag is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_prepayment_type_0".equals(tag)) {
          return new PrepaymentTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prepayment_type is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_quick_message_0".equals(tag)) {
          return new SwipeItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_message is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_recharge_channel_0".equals(tag)) {
          return new RechargeChannelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_channel is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_use_car_time_0".equals(tag)) {
          return new InfoRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_use_car_time is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/item_voucher_purchase_0".equals(tag)) {
          return new StepperItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_voucher_purchase is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/main_content_0".equals(tag)) {
          return new MainActivityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_content is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/main_info_window_0".equals(tag)) {
          return new WaitingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for main_info_window is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/menu_slide_layout_0".equals(tag)) {
          return new MenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_slide_layout is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/pager_coupon_0".equals(tag)) {
          return new PagerCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pager_coupon is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/pop_item_time_0".equals(tag)) {
          return new TextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_item_time is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/pop_time_list_0".equals(tag)) {
          return new TimeListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_time_list is invalid. Received: " + tag);
      }
      // 177 is the highest index in layoutIds. A layout added as 178 needs both a layoutIds entry
      // and a case here, or this method returns null for it.
      case  177: {
        if ("layout/tab_item_0".equals(tag)) {
          return new TabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
      }
    }
    // Reached for an index from 178 to 200 that has no case above. getDataBinder passes this null
    // straight back to its caller.
    return null;
  }

  /**
   * Builds a binding for a layout inflated as several root views. It returns null when no views
   * are given. Otherwise it applies the same layoutIds lookup and tag requirement as the
   * single-view overload, checking only the first view. No branch here constructs a binding, so
   * every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The null and empty checks come first, so the array is known to have an element at index 0
    // when it is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: 0 for a layout absent from
    // layoutIds.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // A known layout whose first root has no tag throws, as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tagged first view of a known layout still yields null, because this overload has no
      // per-layout cases.
      return null;
    }
    // Unknown layouts also yield null here, without any tag being read.
    return null;
  }

  /**
   * Converts a root view's tag string back to its R.layout id through InnerLayoutIdLookup.sKeys,
   * the inverse of the tag checks in the createBindingPart methods. Worked example:
   * "layout/tab_item_0" yields R.layout.tab_item, which layoutIds maps to 177, and that index
   * reaches the tab_item case in createBindingPart4. A null tag or any string not in the map gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before the map is touched. A null tag therefore returns 0 without
    // triggering InnerLayoutIdLookup's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer, which fills the map
    // once; later calls reuse it. The match is exact, so a tag differing in case or suffix is not
    // found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes the Integer only when it is non-null, so a missing key gives 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-layout table in its own nested class. Under Java's class initialization
   * rules, its entries are built on the first read of sKeys rather than when DataBinderMapperImpl
   * itself is initialized.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in the createBindingPart methods, and values are
     * R.layout ids. That way getLayoutId(tag) followed by the layoutIds lookup lands on the case
     * that accepts that same tag. A HashMap created with capacity 177 rounds its table up to 256
     * buckets, and its 0.75 resize threshold of 192 exceeds the 177 entries, so filling it does
     * not rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(177);

    static {
      // Entries follow the same alphabetical order as layoutIds, so the nth put here corresponds
      // to index n: this line to 1, the last line to 177. The map itself does not depend on
      // insertion order.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_add_passenger_0", R.layout.activity_add_passenger);
      sKeys.put("layout/activity_address_input_0", R.layout.activity_address_input);
      sKeys.put("layout/activity_address_selection_0", R.layout.activity_address_selection);
      sKeys.put("layout/activity_airport_0", R.layout.activity_airport);
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_bill_detail_0", R.layout.activity_bill_detail);
      sKeys.put("layout/activity_cancel_billing_0", R.layout.activity_cancel_billing);
      sKeys.put("layout/activity_cancel_order_0", R.layout.activity_cancel_order);
      sKeys.put("layout/activity_certify_0", R.layout.activity_certify);
      sKeys.put("layout/activity_certify_success_0", R.layout.activity_certify_success);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_choose_position_0", R.layout.activity_choose_position);
      sKeys.put("layout/activity_choose_school_0", R.layout.activity_choose_school);
      sKeys.put("layout/activity_city_list_0", R.layout.activity_city_list);
      sKeys.put("layout/activity_cmb_view_0", R.layout.activity_cmb_view);
      sKeys.put("layout/activity_common_address_0", R.layout.activity_common_address);
      sKeys.put("layout/activity_common_passenger_0", R.layout.activity_common_passenger);
      sKeys.put("layout/activity_common_sms_code_0", R.layout.activity_common_sms_code);
      sKeys.put("layout/activity_cost_detail_0", R.layout.activity_cost_detail);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_elderly_call_car_0", R.layout.activity_elderly_call_car);
      sKeys.put("layout/activity_elderly_home_0", R.layout.activity_elderly_home);
      sKeys.put("layout/activity_emergency_contact_0", R.layout.activity_emergency_contact);
      sKeys.put("layout/activity_emergency_help_0", R.layout.activity_emergency_help);
      sKeys.put("layout/activity_evaluation_0", R.layout.activity_evaluation);
      sKeys.put("layout/activity_exchange_0", R.layout.activity_exchange);
      sKeys.put("layout/activity_exchange_history_0", R.layout.activity_exchange_history);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_free_payment_pwd_0", R.layout.activity_free_payment_pwd);
      sKeys.put("layout/activity_group_wallet_0", R.layout.activity_group_wallet);
      sKeys.put("layout/activity_help_feedback_0", R.layout.activity_help_feedback);
      sKeys.put("layout/activity_home_school_transfer_0", R.layout.activity_home_school_transfer);
      sKeys.put("layout/activity_hsrecord_0", R.layout.activity_hsrecord);
      sKeys.put("layout/activity_hsrecord_detail_0", R.layout.activity_hsrecord_detail);
      sKeys.put("layout/activity_invoice_0", R.layout.activity_invoice);
      sKeys.put("layout/activity_invoice_by_money_0", R.layout.activity_invoice_by_money);
      sKeys.put("layout/activity_invoice_by_travel_0", R.layout.activity_invoice_by_travel);
      sKeys.put("layout/activity_invoice_default_list_0", R.layout.activity_invoice_default_list);
      sKeys.put("layout/activity_invoice_detail_0", R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_invoice_history_0", R.layout.activity_invoice_history);
      sKeys.put("layout/activity_invoice_info_0", R.layout.activity_invoice_info);
      sKeys.put("layout/activity_invoice_setting_0", R.layout.activity_invoice_setting);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      // Entries 50 and 51 here mark where getDataBinder switches from createBindingPart1 to
      // createBindingPart2; the map itself has no such split.
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_order_cancelled_0", R.layout.activity_order_cancelled);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_other_message_0", R.layout.activity_other_message);
      sKeys.put("layout/activity_passenger_0", R.layout.activity_passenger);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_pay_status_0", R.layout.activity_pay_status);
      sKeys.put("layout/activity_payment_info_0", R.layout.activity_payment_info);
      sKeys.put("layout/activity_person_edit_0", R.layout.activity_person_edit);
      sKeys.put("layout/activity_personal_0", R.layout.activity_personal);
      sKeys.put("layout/activity_personal_data_0", R.layout.activity_personal_data);
      sKeys.put("layout/activity_plane_number_0", R.layout.activity_plane_number);
      sKeys.put("layout/activity_prepayment_0", R.layout.activity_prepayment);
      sKeys.put("layout/activity_process_0", R.layout.activity_process);
      sKeys.put("layout/activity_purchase_0", R.layout.activity_purchase);
      sKeys.put("layout/activity_receiving_order_0", R.layout.activity_receiving_order);
      sKeys.put("layout/activity_rent_and_plane_0", R.layout.activity_rent_and_plane);
      sKeys.put("layout/activity_safety_0", R.layout.activity_safety);
      sKeys.put("layout/activity_set_pwd_0", R.layout.activity_set_pwd);
      sKeys.put("layout/activity_setting_login_pwd_0", R.layout.activity_setting_login_pwd);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_sms_code_0", R.layout.activity_sms_code);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_tickets_0", R.layout.activity_tickets);
      sKeys.put("layout/activity_travel_detail_0", R.layout.activity_travel_detail);
      sKeys.put("layout/activity_travel_list_0", R.layout.activity_travel_list);
      sKeys.put("layout/activity_usable_coupon_0", R.layout.activity_usable_coupon);
      sKeys.put("layout/activity_verify_0", R.layout.activity_verify);
      sKeys.put("layout/activity_voucher_0", R.layout.activity_voucher);
      sKeys.put("layout/activity_voucher_detail_0", R.layout.activity_voucher_detail);
      sKeys.put("layout/activity_wait_serve_0", R.layout.activity_wait_serve);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // The dialog_ tags begin at entry 86, matching their indices in layoutIds.
      sKeys.put("layout/dialog_add_time_0", R.layout.dialog_add_time);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_apply_itinerary_0", R.layout.dialog_apply_itinerary);
      sKeys.put("layout/dialog_auth_list_0", R.layout.dialog_auth_list);
      sKeys.put("layout/dialog_banner_ad_0", R.layout.dialog_banner_ad);
      sKeys.put("layout/dialog_bottom_of_invoice_0", R.layout.dialog_bottom_of_invoice);
      sKeys.put("layout/dialog_call_car_guide_0", R.layout.dialog_call_car_guide);
      sKeys.put("layout/dialog_camera_type_0", R.layout.dialog_camera_type);
      sKeys.put("layout/dialog_choose_account_0", R.layout.dialog_choose_account);
      sKeys.put("layout/dialog_city_airport_0", R.layout.dialog_city_airport);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/dialog_common_address_0", R.layout.dialog_common_address);
      sKeys.put("layout/dialog_cost_detail_0", R.layout.dialog_cost_detail);
      sKeys.put("layout/dialog_cost_ruler_0", R.layout.dialog_cost_ruler);
      // Entries 100 and 101 mark the move from createBindingPart2 to createBindingPart3 for the
      // same layouts.
      sKeys.put("layout/dialog_date_picker_0", R.layout.dialog_date_picker);
      sKeys.put("layout/dialog_download_0", R.layout.dialog_download);
      sKeys.put("layout/dialog_exchange_confirm_0", R.layout.dialog_exchange_confirm);
      sKeys.put("layout/dialog_free_pay_hint_0", R.layout.dialog_free_pay_hint);
      sKeys.put("layout/dialog_gender_choose_0", R.layout.dialog_gender_choose);
      sKeys.put("layout/dialog_intro_any_0", R.layout.dialog_intro_any);
      sKeys.put("layout/dialog_intro_yi_0", R.layout.dialog_intro_yi);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_not_enougt_0", R.layout.dialog_not_enougt);
      sKeys.put("layout/dialog_note_common_0", R.layout.dialog_note_common);
      sKeys.put("layout/dialog_order_recharge_0", R.layout.dialog_order_recharge);
      sKeys.put("layout/dialog_recall_car_0", R.layout.dialog_recall_car);
      sKeys.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      sKeys.put("layout/dialog_recharge_result_0", R.layout.dialog_recharge_result);
      sKeys.put("layout/dialog_recharge_ruler_0", R.layout.dialog_recharge_ruler);
      sKeys.put("layout/dialog_refund_money_0", R.layout.dialog_refund_money);
      sKeys.put("layout/dialog_single_btn_0", R.layout.dialog_single_btn);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/dialog_urgency_result_0", R.layout.dialog_urgency_result);
      sKeys.put("layout/dialog_wallet_note_0", R.layout.dialog_wallet_note);
      sKeys.put("layout/fragment_bill_0", R.layout.fragment_bill);
      sKeys.put("layout/fragment_call_car_0", R.layout.fragment_call_car);
      sKeys.put("layout/fragment_plane_0", R.layout.fragment_plane);
      sKeys.put("layout/fragment_position_0", R.layout.fragment_position);
      sKeys.put("layout/fragment_process_0", R.layout.fragment_process);
      sKeys.put("layout/fragment_rent_0", R.layout.fragment_rent);
      sKeys.put("layout/fragment_travel_list_0", R.layout.fragment_travel_list);
      sKeys.put("layout/header_layout_0", R.layout.header_layout);
      sKeys.put("layout/include_choose_car_0", R.layout.include_choose_car);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_common_0", R.layout.include_title_bar_common);
      sKeys.put("layout/include_title_bar_elderly_0", R.layout.include_title_bar_elderly);
      sKeys.put("layout/include_title_bar_layout_0", R.layout.include_title_bar_layout);
      sKeys.put("layout/item_account_0", R.layout.item_account);
      sKeys.put("layout/item_account_choose_0", R.layout.item_account_choose);
      sKeys.put("layout/item_add_time_0", R.layout.item_add_time);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_address_add_0", R.layout.item_address_add);
      sKeys.put("layout/item_bill_0", R.layout.item_bill);
      sKeys.put("layout/item_business_channel_0", R.layout.item_business_channel);
      sKeys.put("layout/item_car_price_0", R.layout.item_car_price);
      sKeys.put("layout/item_car_price_elderly_0", R.layout.item_car_price_elderly);
      sKeys.put("layout/item_car_ticket_0", R.layout.item_car_ticket);
      sKeys.put("layout/item_car_type_0", R.layout.item_car_type);
      sKeys.put("layout/item_choose_school_0", R.layout.item_choose_school);
      sKeys.put("layout/item_common_0", R.layout.item_common);
      sKeys.put("layout/item_common_address_0", R.layout.item_common_address);
      sKeys.put("layout/item_common_text_0", R.layout.item_common_text);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_current_0", R.layout.item_current);
      // Entries 150 and 151 mark the move from createBindingPart3 to createBindingPart4 for the
      // same layouts.
      sKeys.put("layout/item_exchange_record_0", R.layout.item_exchange_record);
      sKeys.put("layout/item_hs_record_0", R.layout.item_hs_record);
      sKeys.put("layout/item_invoice_default_0", R.layout.item_invoice_default);
      sKeys.put("layout/item_invoice_history_0", R.layout.item_invoice_history);
      sKeys.put("layout/item_invoice_travel_0", R.layout.item_invoice_travel);
      sKeys.put("layout/item_location_0", R.layout.item_location);
      sKeys.put("layout/item_location_elderly_0", R.layout.item_location_elderly);
      sKeys.put("layout/item_member_type_0", R.layout.item_member_type);
      sKeys.put("layout/item_order_detail_0", R.layout.item_order_detail);
      sKeys.put("layout/item_order_type_0", R.layout.item_order_type);
      sKeys.put("layout/item_partner_passenger_0", R.layout.item_partner_passenger);
      sKeys.put("layout/item_passenger_0", R.layout.item_passenger);
      sKeys.put("layout/item_pay_type_0", R.layout.item_pay_type);
      sKeys.put("layout/item_payment_info_0", R.layout.item_payment_info);
      sKeys.put("layout/item_peer_people_0", R.layout.item_peer_people);
      sKeys.put("layout/item_pinned_tag_0", R.layout.item_pinned_tag);
      sKeys.put("layout/item_prepayment_type_0", R.layout.item_prepayment_type);
      sKeys.put("layout/item_quick_message_0", R.layout.item_quick_message);
      sKeys.put("layout/item_recharge_channel_0", R.layout.item_recharge_channel);
      sKeys.put("layout/item_use_car_time_0", R.layout.item_use_car_time);
      sKeys.put("layout/item_voucher_purchase_0", R.layout.item_voucher_purchase);
      sKeys.put("layout/main_content_0", R.layout.main_content);
      sKeys.put("layout/main_info_window_0", R.layout.main_info_window);
      sKeys.put("layout/menu_slide_layout_0", R.layout.menu_slide_layout);
      sKeys.put("layout/pager_coupon_0", R.layout.pager_coupon);
      sKeys.put("layout/pop_item_time_0", R.layout.pop_item_time);
      sKeys.put("layout/pop_time_list_0", R.layout.pop_time_list);
      // tab_item is the 177th entry, matching its index in layoutIds. A duplicate key put anywhere
      // in this block would overwrite the earlier value and leave the map with fewer entries than
      // layoutIds.
      sKeys.put("layout/tab_item_0", R.layout.tab_item);
    }
  }

  /**
   * Supplies the other mappers this one is combined with: one instance of the base adapters
   * library's DataBinderMapperImpl, a different class that shares this simple name.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. Each call builds a fresh list holding a
    // fresh dependency instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the unqualified name DataBinderMapperImpl,
    // inside this class, refers to this class itself.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
