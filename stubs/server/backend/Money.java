// Stand-in server for the app's backend: wallets, payments, coupons, exchange codes and invoices.
package backend;

import backend.Accounts.Account;
import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.Orders.Order;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.newId;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.page;
import static backend.BackendServer.cents;
import static backend.BackendServer.round2;

/**
 * Money. Each account has one personal wallet (CWT0001), empty at first, and the company wallets
 * (CWT0002) companies open for it (BackendServer.openCompanyWallet). It is filled by a
 * recharge through a pay channel, which stays unpaid (state 0) until BackendServer.confirmPayment
 * reports it paid; the same holds for trip payments and advances through a channel. The wallet
 * pays at once (orderWaitPay/walletPay, and an advance through channel PCT0001), from the recharged
 * balance first, then the gift balance.
 * <p>
 * The amount due on a trip = orderTotalCost − coupon − paid advance, never below 0; an advance
 * above the fare is refunded (refundedAmount). Coupons come from exchange codes the operator
 * issues (BackendServer.issueExchangeCode); states CS00001 usable, CS00002 held by an order,
 * CS00003 used, CS00004 expired. A coupon fits an order when it is usable, unexpired and its limit
 * is at most the order's amount. Invoices: by amount (IAT0001, pages invoices of invoiceAmount
 * each) up to the balance (paid trip amounts not yet invoiced), or by trips (IAT0002);
 * applications stay 0 (applying) until cancelled (2) or issued by the operator (1,
 * BackendServer.issueInvoice); an issued invoice may be asked to be voided (4).
 * <p>
 * Codes: err05001 the order is not waiting for payment (already paid); err05002 wallet balance too
 * low; err05003 the amount due is not zero; err05004 no such payment; err05005 channel not offered;
 * err05006 amount not valid; err05007 no advance is due; err05010 no balance to refund; err05020
 * password-free payment not signed (it is once Alipay reports it, BackendServer.confirmAlipaySign,
 * until pageUnSign); err04208 coupon not usable; err60111 no such exchange code;
 * err60112 exchange code expired; err60113 exchange code used; err06001 amount above the invoice
 * balance; err06002 a trip can't be invoiced or the amount does not match; err06003 the
 * application's state does not allow this; err06004 no such invoice title or application.
 */
final class Money {
    private final BackendServer server;
    private final Map<String, Wallet> wallets = new LinkedHashMap<>();
    private final List<Wallet> companyWallets = new ArrayList<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> coupons = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    private final List<Map<String, Object>> exchanges = new ArrayList<>();
    private final List<Map<String, Object>> presets = new ArrayList<>();
    private final List<Map<String, Object>> applications = new ArrayList<>();
    private final List<Map<String, Object>> refunds = new ArrayList<>();
    private final Map<String, Map<String, Object>> alipaySigns = new LinkedHashMap<>();

    Money(BackendServer server) {
        this.server = server;
    }

    static final class Wallet {
        String id, customerId, type = "CWT0001", company, department;
        double recharge, gift;
        final List<Map<String, Object>> in = new ArrayList<>(), out = new ArrayList<>();
    }

    static final class Payment {
        String no, kind, customerId, orderId, couponId, channel, time;
        double amount;
        int state;
    }

    void register() {
        server.route("customerWallet/list", r -> {
            Account me = r.owner();
            List<Map<String, Object>> out = new ArrayList<>(List.of(view(wallet(me))));
            for (Wallet w : companyWallets) if (w.customerId.equals(me.id)) out.add(view(w));
            return out;
        });
        server.route("customerWallet/detail", r -> view(myWallet(r.me(), r.need("customerWalletId"))));
        server.route("customerWallet/flowIn", r -> {
            Wallet w = myWallet(r.owner(), r.need("customerWalletId"));
            return page(newestFirst(w.in), r.i("pageIndex"), r.i("pageSize"));
        });
        server.route("customerWallet/flowOut", r -> {
            Wallet w = myWallet(r.owner(), r.need("customerWalletId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newestFirst(w.out)) {
                String t = (String) f.get("flowOutTime");
                if (r.s("startTime") != null && t.compareTo(r.s("startTime")) < 0) continue;
                if (r.s("endTime") != null && t.substring(0, Math.min(t.length(), r.s("endTime").length())).compareTo(r.s("endTime")) > 0) continue;
                out.add(f);
            }
            return page(out, r.i("pageIndex"), r.i("pageSize"));
        });
        server.route("customerWallet/refundApply", this::refund);
        server.route("customerWalletRechargeChannel/list", r -> {
            r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] c : Catalog.PAY_CHANNELS) {
                out.add(obj("appPayChannelShowId", "RC" + c[0], "paymentChannelType", c[0], "customerWalletRechargeChannelShowName", c[1],
                        "minimumRechargeAmount", 1f, "rechargeDesc", "充值金额不低于1元"));
            }
            return out;
        });
        server.route("customerWalletRechargeRate/list", r -> {
            r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] c : Catalog.PAY_CHANNELS) out.add(obj("paymentChannelType", c[0], "rechargeRate", 0.0, "minimumRechargeAmount", 1f));
            return out;
        });
        server.route("customerWalletRechargeActivity/list", r -> {
            myWallet(r.me(), r.need("customerWalletId"));
            return new ArrayList<>();
        });
        server.route("networkPaymentCallback/walletRecharge", this::recharge);
        server.route("networkPaymentCallback/orderPay", this::payByChannel);
        server.route("networkPaymentCallback/orderAdvancePay", this::payAdvance);
        server.route("networkPaymentCallback/getPayState", r -> {
            Account me = r.me();
            Payment p = payments.get(r.need("networkPaymentNo"));
            if (p == null || !p.customerId.equals(me.id)) throw new Fail("err05004", "支付记录不存在");
            return obj("networkPaymentNo", p.no, "networkPaymentState", p.state);
        });
        server.route("orderPayChannelTypeShow/list", r -> channels(r, true));
        server.route("orderAdvancePayChannelTypeShow/list", r -> channels(r, false));
        server.route("orderWaitPay/walletPay", r -> payWithWallet(r, false));
        server.route("orderWaitPay/walletPayZero", r -> payWithWallet(r, true));
        server.route("order/payInfoList", r -> payInfo(server.orders.mine(r.me(), r.need("orderId")), false));
        server.route("order/advanceList", r -> payInfo(server.orders.mine(r.me(), r.need("orderId")), true));

        server.route("customerCoupon/listUsable", r -> page(couponsOf(r.owner(), true), r.i("pageIndex"), r.i("pageSize")));
        server.route("customerCoupon/listUnusable", r -> page(couponsOf(r.owner(), false), r.i("pageIndex"), r.i("pageSize")));
        server.route("customerCoupon/usableCoupon", r -> {
            Account me = r.owner();
            double amount = r.d("orderEstimateTotalCost");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : couponsOf(me, true)) {
                if (couponFits(me, (String) c.get("customerCouponId"), amount)) out.add(c);
            }
            return out;
        });
        server.route("customerCoupon/listByOrderId", r -> {
            Account me = r.me();
            Order o = server.orders.mine(me, r.need("orderId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : couponsOf(me, true)) {
                String id = (String) c.get("customerCouponId");
                if (o.m.get("orderId").equals(c.get("orderId")) || couponFits(me, id, o.num("orderTotalCost"))) out.add(c);
            }
            return out;
        });
        server.route("customerExchangeCode/exchange", this::exchange);
        server.route("customerExchangeCode/list", r -> page(mine(exchanges, r.owner()), r.i("pageIndex"), r.i("pageSize")));

        server.route("customerInvoicePreset/list", r -> mine(presets, r.owner()));
        server.route("customerInvoicePreset/detail", r -> owned(presets, r.me(), "customerInvoicePresetId", r.need("customerInvoicePresetId")));
        server.route("customerInvoicePreset/save", this::savePreset);
        server.route("customerInvoiceApplication/list", r -> page(mine(applications, r.owner()), r.i("pageIndex"), 10));
        server.route("customerInvoiceApplication/detail",
                r -> owned(applications, r.me(), "customerInvoiceApplicationId", r.need("customerInvoiceApplicationId")));
        server.route("customerInvoiceApplication/orderList", r -> page(invoiceable(r.owner()), r.i("pageIndex"), r.i("pageSize")));
        server.route("customerInvoiceApplication/applicationBalance", r -> obj("applicationBalance", invoiceBalance(r.owner())));
        server.route("customerInvoiceApplication/applyByMoney", r -> apply(r, false));
        server.route("customerInvoiceApplication/applyByOrder", r -> apply(r, true));
        server.route("customerInvoiceApplication/cancel", r -> changeApplication(r, 0, 2));
        server.route("customerInvoiceApplication/abolish", r -> changeApplication(r, 1, 4));

        server.route("customerAlipaySign/detail", r -> {
            Map<String, Object> sign = alipaySigns.get(r.owner().id);
            if (sign == null) throw new Fail("err05020", "尚未开通支付宝免密支付");
            return sign;
        });
        server.route("networkCustomerAlipaySign/pageSign", r -> obj("pageSignInfo",
                "alipays://platformapi/startapp?appId=60000157&customerId=" + r.owner().id + "&sign_scene=INDUSTRY|MOBILITY"));
        server.route("networkCustomerAlipaySign/pageUnSign", r -> {
            if (alipaySigns.remove(r.owner().id) == null) throw new Fail("err05020", "尚未开通支付宝免密支付");
            return new Reply(null, "已关闭支付宝免密支付");
        });
    }

    // ---- wallets ----

    void openWallet(Account a) {
        Wallet w = new Wallet();
        w.id = newId();
        w.customerId = a.id;
        wallets.put(a.id, w);
    }

    Wallet wallet(Account a) {
        return wallets.get(a.id);
    }

    double balance(Account a) {
        Wallet w = wallet(a);
        return w.recharge + w.gift;
    }

    Wallet myWallet(Account a, String walletId) {
        Wallet w = wallet(a);
        if (w.id.equals(walletId)) return w;
        for (Wallet c : companyWallets) if (c.id.equals(walletId) && c.customerId.equals(a.id)) return c;
        throw new Fail("err05008", "钱包不存在");
    }

    /** A company puts the customer on its account (CWT0002) and funds it. */
    String openCompanyWallet(Account a, String company, String department, double amount) {
        Wallet w = new Wallet();
        w.id = newId();
        w.customerId = a.id;
        w.type = "CWT0002";
        w.company = company;
        w.department = department;
        companyWallets.add(w);
        flowIn(w, "WFT0002", amount, 0, company + "拨款");
        return w.id;
    }

    private static Map<String, Object> view(Wallet w) {
        float total = round2(w.recharge + w.gift);
        return obj("customerWalletId", w.id, "customerWalletType", w.type, "groupCustomerName", w.company, "departmentName", w.department,
                "rechargeAmountBalance", round2(w.recharge), "giftAmountBalance", round2(w.gift), "frozenAmount", 0f,
                "availableBalance", total, "totalBalance", total);
    }

    private void flowIn(Wallet w, String type, double recharge, double gift, String note) {
        w.recharge += recharge;
        w.gift += gift;
        w.in.add(obj("customerWalletFlowInId", newId(), "customerWalletFlowInType", type, "rechargeFlowInAmount", round2(recharge),
                "giftFlowInAmount", round2(gift), "totalFalowInAmount", round2(recharge + gift), "flowInNote", note, "flowInTime", now()));
    }

    /** Takes amount from the wallet, recharged balance first; false when it is short. */
    private boolean flowOut(Wallet w, String type, double amount, String note) {
        if (w.recharge + w.gift + 0.001 < amount) return false;
        double fromRecharge = Math.min(w.recharge, amount);
        double fromGift = amount - fromRecharge;
        w.recharge -= fromRecharge;
        w.gift -= fromGift;
        w.out.add(obj("customerWalletFlowOutId", newId(), "customerWalletFlowOutType", type, "rechargeFlowOutAmount", round2(fromRecharge),
                "giftFlowOutAmount", round2(fromGift), "totalFlowOutAmount", round2(amount), "flowOutNote", note, "flowOutTime", now()));
        return true;
    }

    private Object refund(Req r) {
        Account me = r.owner();
        Wallet w = wallet(me);
        if (w.recharge <= 0) throw new Fail("err05010", "没有可退款的余额");
        double amount = w.recharge;
        flowOut(w, "WOT0003", amount, "余额退款");
        w.gift = 0;
        refunds.add(obj("customerId", me.id, "contactPhone", r.s("contactPhone"), "amount", round2(amount), "applyTime", now()));
        return new Reply(String.format("退款%.2f元已提交，将原路退回", amount), "退款申请已提交");
    }

    /** Alipay reports that the customer signed the password-free (Deduct) agreement, valid for a year. */
    void alipaySigned(Account a) {
        alipaySigns.put(a.id, obj("customerAlipaySignId", newId(), "alipayUserId", "2088" + a.phone, "alipayLogonId", a.phone,
                "invalidTime", java.time.LocalDateTime.now().plusYears(1).format(BackendServer.TIME), "signTime", now()));
    }

    // ---- payments ----

    private Payment newPayment(Account me, String kind, String orderId, String channel, double amount) {
        boolean offered = "ADVANCE".equals(kind) && "PCT0001".equals(channel);
        for (String[] c : Catalog.PAY_CHANNELS) offered |= c[0].equals(channel);
        if (!offered) throw new Fail("err05005", "不支持该支付方式");
        Payment p = new Payment();
        p.no = "NP" + newId().substring(0, 20);
        p.kind = kind;
        p.customerId = me.id;
        p.orderId = orderId;
        p.channel = channel;
        p.amount = round2(amount);
        p.time = now();
        payments.put(p.no, p);
        return p;
    }

    /** The PrePayInfo the app hands to the channel's SDK. */
    private static Map<String, Object> prepay(Payment p) {
        Map<String, Object> out = obj("networkPaymentNo", p.no, "networkPaymentState", p.state);
        String subject = "RECHARGE".equals(p.kind) ? "钱包充值" : "订单支付";
        switch (p.channel) {
            case "PCT0004":
                String nonce = p.no.substring(2, 18);
                out.put("appId", "wx0000000000000000");
                out.put("partnerid", "1900000109");
                out.put("prepayId", "wx" + p.no);
                out.put("packAge", "Sign=WXPay");
                out.put("packageName", "Sign=WXPay");
                out.put("nonceStr", nonce);
                out.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay's app SDK only accepts a paySign made with the merchant's key over
                // the request fields. This stub instead puts the hex of Java's String hash of the
                // payment number and nonce here, and the prepayId is not one issued by WeChat Pay,
                // so the real SDK would refuse this request.
                out.put("paySign", Integer.toHexString((p.no + nonce).hashCode()));
                out.put("payInfo", obj("appId", "wx0000000000000000", "partnerid", "1900000109", "prepayId", "wx" + p.no,
                        "packAge", "Sign=WXPay", "nonceStr", nonce, "timeStamp", out.get("timeStamp"), "paySign", out.get("paySign")));
                break;
            case "PCT0018":
                // A UnionPay tn is a transaction number that UnionPay's server issues for each
                // order. This stub passes the payment number itself as the tn.
                out.put("payInfo", obj("tn", p.no));
                break;
            case "PCT0006": // the CMB request data; its reqData names the merchant the app registers with
                out.put("payInfo", String.format("{\"version\":\"1.0\",\"charset\":\"UTF-8\",\"reqData\":{\"branchNo\":\"0931\","
                        + "\"merchantNo\":\"000931\",\"date\":\"%s\",\"orderNo\":\"%s\",\"amount\":\"%.2f\",\"returnUrl\":\"http://cmb.pay.com/\"}}",
                        p.time.substring(0, 10).replace("-", ""), p.no, p.amount));
                break;
            case "PCT0014": // the banks' pay pages, which hand over to their apps
                out.put("payInfo", String.format("https://pay.ccb.example/CCBIS/ccbMain?ORDERID=%s&PAYMENT=%.2f", p.no, p.amount));
                break;
            case "PCT0020":
                out.put("payInfo", String.format("https://pay.bankcomm.example/pay?orderNo=%s&amount=%.2f", p.no, p.amount));
                break;
            default:
                // Alipay's app SDK takes a signed order string that carries the app id, method and
                // a sign. This stub sends only the trade number, amount and subject, with no
                // signature, so the real SDK would not start a payment from it.
                out.put("payInfo", String.format("out_trade_no=%s&total_amount=%.2f&subject=%s", p.no, p.amount, subject));
                break;
        }
        return out;
    }

    private Object recharge(Req r) {
        Account me = r.owner();
        myWallet(me, r.need("customerWalletId"));
        double amount;
        try {
            amount = Double.parseDouble(r.need("networkPaymentAmount"));
        } catch (NumberFormatException e) {
            throw new Fail("err05006", "充值金额无效");
        }
        if (amount < 1 || amount > 50000) throw new Fail("err05006", "充值金额应在1到50000元之间");
        return prepay(newPayment(me, "RECHARGE", null, r.need("paymentChannelType"), amount));
    }

    private Order waitingPay(Account me, String orderId) {
        Order o = server.orders.mine(me, orderId);
        if (!"OS00007".equals(o.state())) throw new Fail("err05001", "订单已支付");
        return o;
    }

    /** The coupon a payment uses: the one sent, else the one the order holds since it was placed. */
    private static String couponFor(Req r, Order o) {
        return r.s("customerCouponId") != null ? r.s("customerCouponId") : (String) o.m.get("customerCouponId");
    }

    /** The amount due on a trip with this coupon (or none). */
    private double due(Account me, Order o, String couponId) {
        double coupon = 0;
        if (couponId != null) {
            Map<String, Object> c = coupons.get(couponId);
            boolean held = c != null && o.m.get("orderId").equals(c.get("orderId")) && "CS00002".equals(c.get("couponUseState"));
            if (!held && !couponFits(me, couponId, o.num("orderTotalCost"))) throw new Fail("err04208", "所选优惠券不可使用");
            coupon = ((Number) c.get("couponDenomination")).doubleValue();
        }
        return round2(Math.max(0, o.num("orderTotalCost") - coupon - o.num("paidAdvanceAmount")));
    }

    private Object payByChannel(Req r) {
        Account me = r.me();
        Order o = waitingPay(me, r.need("orderId"));
        String couponId = couponFor(r, o);
        double amount = due(me, o, couponId);
        if (amount <= 0) throw new Fail("err05006", "应付金额为0，请使用零元支付");
        Payment p = newPayment(me, "ORDER", (String) o.m.get("orderId"), r.need("paymentChannelType"), amount);
        p.couponId = couponId;
        return prepay(p);
    }

    private Object payAdvance(Req r) {
        Account me = r.me();
        Order o = server.orders.mine(me, r.need("orderId"));
        double still = o.num("stillNeedAdvanceAmount");
        if (still <= 0 || !"OS00001".equals(o.state())) throw new Fail("err05007", "无需预付");
        Payment p = newPayment(me, "ADVANCE", (String) o.m.get("orderId"), r.need("paymentChannelType"), still);
        if ("PCT0001".equals(p.channel)) { // the wallet pays the advance at once
            if (!flowOut(wallet(me), "WOT0001", still, "预付订单" + o.m.get("orderNo"))) throw new Fail("err05002", "钱包余额不足");
            confirm(p.no);
        }
        return prepay(p);
    }

    private Object payWithWallet(Req r, boolean zero) {
        Account me = r.me();
        Order o = waitingPay(me, r.need("orderId"));
        String couponId = couponFor(r, o);
        double amount = due(me, o, couponId);
        if (zero && amount > 0) throw new Fail("err05003", "订单应付金额不为0");
        if (!zero && !flowOut(wallet(me), "WOT0001", amount, "支付订单" + o.m.get("orderNo"))) {
            throw new Fail("err05002", "钱包余额不足");
        }
        paid(o, couponId, "PCT0001", amount, "WP" + newId().substring(0, 20));
        return new Reply(null, "支付成功");
    }

    /** The trip is paid: state OS00009, coupon used, the payment recorded. */
    private void paid(Order o, String couponId, String channel, double amount, String serial) {
        Map<String, Object> m = o.m;
        float coupon = 0;
        if (couponId != null && coupons.containsKey(couponId)) {
            Map<String, Object> c = coupons.get(couponId);
            c.put("couponUseState", "CS00003");
            c.put("orderId", m.get("orderId"));
            coupon = ((Number) c.get("couponDenomination")).floatValue();
            m.put("customerCouponId", couponId);
            m.put("customerCouponDenomination", coupon);
            m.put("customerCouponDenominationDesc", c.get("couponName"));
        }
        releaseOtherCoupons(o, couponId);
        double advance = o.num("paidAdvanceAmount");
        double refund = Math.max(0, advance - Math.max(0, o.num("orderTotalCost") - coupon));
        m.put("orderState", "OS00009");
        m.put("orderPayTime", now());
        m.put("orderPayAmount", round2(amount));
        m.put("paymentChannelType", channel);
        m.put("canOpenInvoiceAmount", round2(amount + advance - refund));
        List<Map<String, Object>> infos = o.payInfos;
        infos.add(obj("orderId", m.get("orderId"), "orderPayInfoId", newId(), "orderPayTime", now(), "dealSerialNumber", serial,
                "paymentChannelType", channel, "paymentAmount", cents(amount), "advanceAmount", cents(advance),
                "refundedAmount", cents(refund), "payTiming", 2));
    }

    private Object payInfo(Order o, boolean advance) {
        return new ArrayList<>(advance ? o.advances : o.payInfos);
    }

    private Object channels(Req r, boolean trip) {
        Order o = server.orders.mine(r.me(), r.need("orderId"));
        String nameKey = trip ? "orderPayChannelTypeShowName" : "orderAdvancePayChannelTypeShowName";
        List<Map<String, Object>> out = new ArrayList<>();
        // the wallet pays trips; a deposit goes through a pay channel
        if (trip) out.add(obj("appPayChannelShowId", "OPPCT0001", "paymentChannelType", "PCT0001", nameKey, "钱包",
                "orderPayChannelTypeShowDesc", String.format("余额%.2f元", balance(o.customer))));
        for (String[] c : Catalog.PAY_CHANNELS) {
            out.add(obj("appPayChannelShowId", (trip ? "OP" : "AP") + c[0], "paymentChannelType", c[0], nameKey, c[1]));
        }
        return out;
    }

    /** The payment platform's report that a payment went through. */
    boolean confirm(String no) {
        Payment p = payments.get(no);
        if (p == null || p.state == 1) return false;
        Account me = server.accounts.byId.get(p.customerId);
        if (me == null) return false;
        switch (p.kind) {
            case "RECHARGE":
                flowIn(wallet(me), "WFT0001", p.amount, 0, "钱包充值");
                break;
            case "ORDER": {
                Order o = server.orders.orders.get(p.orderId);
                if (!"OS00007".equals(o.state())) return false;
                paid(o, p.couponId, p.channel, p.amount, p.no);
                break;
            }
            default: {
                Order o = server.orders.orders.get(p.orderId);
                double paidAdvance = o.num("paidAdvanceAmount") + p.amount;
                o.m.put("paidAdvanceAmount", cents(paidAdvance));
                o.m.put("stillNeedAdvanceAmount", cents(Math.max(0, o.num("needAdvanceAmount") - paidAdvance)));
                o.advances.add(obj("orderAdvanceId", newId(), "orderId", p.orderId, "paymentChannelType", p.channel,
                        "dealSerialNumber", p.no, "createTime", now(), "advanceAmount", p.amount, "paidOrderAmount", 0.0, "refundedAmount", 0.0));
                break;
            }
        }
        p.state = 1;
        return true;
    }

    /** A cancelled order gives back its coupon and refunds its advances. */
    void orderCancelled(Order o) {
        releaseOtherCoupons(o, null);
        for (Map<String, Object> a : o.advances) a.put("refundedAmount", a.get("advanceAmount"));
    }

    // ---- coupons and exchange codes ----

    String issueExchangeCode(float denomination, float limit, int validDays) {
        String code = newId().substring(0, 12).toUpperCase();
        codes.put(code, obj("exchangeCodeId", newId(), "exchangeCode", code, "exchangeCodePwd", code, "exchangeType", 0,
                "couponTypeName", String.format("%.0f元代金券", denomination), "couponTypeValidityPeriod", validDays,
                "couponTypeDenomination", denomination, "couponTypeLimitValue", limit, "exchangeCodeDenomination", denomination,
                "exchangeCodeUseState", "ECS0001", "exchangeCodeExpiredTime", LocalDate.now().plusDays(30) + " 23:59:59"));
        return code;
    }

    private Object exchange(Req r) {
        Account me = r.owner();
        Map<String, Object> code = codes.get(r.need("exchangeCode").trim().toUpperCase());
        if (code == null) throw new Fail("err60111", "兑换码不存在");
        if (!"ECS0001".equals(code.get("exchangeCodeUseState"))) throw new Fail("err60113", "兑换码已被使用");
        if (((String) code.get("exchangeCodeExpiredTime")).compareTo(now()) < 0) throw new Fail("err60112", "兑换码已过期");
        code.put("exchangeCodeUseState", "ECS0002");
        String name = (String) code.get("couponTypeName");
        Map<String, Object> record = new LinkedHashMap<>(code);
        record.put("customerId", me.id);
        record.put("exchangeCodeUseTime", now());
        record.put("exchangeCodeGetTime", now());
        record.put("exchangeCodeUseNote", "兑换" + name);
        exchanges.add(record);
        int days = (Integer) code.get("couponTypeValidityPeriod");
        Map<String, Object> c = obj("customerCouponId", newId(), "customerId", me.id, "couponName", name, "couponUseState", "CS00001",
                "couponEffectiveTimeBegin", now(), "couponEffectiveTimeEnd", LocalDate.now().plusDays(days) + " 23:59:59",
                "couponDenomination", code.get("couponTypeDenomination"), "couponLimitedAmount", code.get("couponTypeLimitValue"),
                "couponUsedOrderBusinessTypeNames", "专车,快车,出租车", "couponUsedOrderTypeNames", "全部",
                "couponUsedVehicleTypeNames", "全部", "couponUsedCityNames", "全部城市", "couponUsedDayTimeSectionDesc", "全天",
                "couponUsedWeekSectionDesc", "周一至周日", "orderId", null);
        coupons.put((String) c.get("customerCouponId"), c);
        return new Reply(null, "兑换成功");
    }

    /** The account's coupons: usable (CS00001) ones, or the others (held, used, expired). */
    private List<Map<String, Object>> couponsOf(Account a, boolean usable) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : coupons.values()) {
            if (!a.id.equals(c.get("customerId"))) continue;
            if ("CS00001".equals(c.get("couponUseState")) && ((String) c.get("couponEffectiveTimeEnd")).compareTo(now()) < 0) {
                c.put("couponUseState", "CS00004");
            }
            if (usable == "CS00001".equals(c.get("couponUseState"))) out.add(c);
        }
        return newestFirst(out);
    }

    boolean couponFits(Account a, String couponId, double amount) {
        Map<String, Object> c = coupons.get(couponId);
        return c != null && a.id.equals(c.get("customerId")) && "CS00001".equals(c.get("couponUseState"))
                && ((String) c.get("couponEffectiveTimeEnd")).compareTo(now()) >= 0
                && ((Number) c.get("couponLimitedAmount")).doubleValue() <= amount + 0.001;
    }

    void holdCoupon(Account a, String couponId, String orderId) {
        Map<String, Object> c = coupons.get(couponId);
        c.put("couponUseState", "CS00002");
        c.put("orderId", orderId);
    }

    private void releaseOtherCoupons(Order o, String keep) {
        for (Map<String, Object> c : coupons.values()) {
            if (o.m.get("orderId").equals(c.get("orderId")) && "CS00002".equals(c.get("couponUseState")) && !c.get("customerCouponId").equals(keep)) {
                c.put("couponUseState", "CS00001");
                c.put("orderId", null);
            }
        }
    }

    // ---- invoices ----

    private Object savePreset(Req r) {
        Account me = r.owner();
        Map<String, Object> p = Accounts.find(presets, "customerInvoicePresetId", r.s("customerInvoicePresetId"));
        if (p == null) {
            if (r.s("customerInvoicePresetId") != null) throw new Fail("err06004", "发票抬头不存在");
            p = obj("customerInvoicePresetId", newId(), "customerId", me.id);
            presets.add(p);
        } else if (!me.id.equals(p.get("customerId"))) {
            throw new Fail("err06004", "发票抬头不存在");
        }
        p.put("invoiceType", r.i("invoiceType"));
        p.put("invoiceTitle", r.need("invoiceTitle"));
        for (String k : new String[]{"invoiceContent", "taxpayerIdentificationNumber", "companyRegistrationAddress", "companyRegistrationPhone",
                "companyAccountBankName", "companyAccountBankNumber", "contactName", "contactPhone", "contactAddress", "contactMail"}) {
            p.put(k, r.s(k));
        }
        p.put("presetTime", now());
        return new Reply(null, "保存成功");
    }

    /** Paid trips not yet in an active application. */
    private List<Map<String, Object>> invoiceable(Account me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : server.orders.list(me, "OS00009")) {
            if (!invoicedOrders().contains((String) o.get("orderId"))) out.add(o);
        }
        return out;
    }

    private List<String> invoicedOrders() {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> a : applications) {
            int state = (Integer) a.get("invoiceApplicationState");
            if (state != 2 && state != 5 && a.get("orderIds") != null) ids.addAll(List.of(((String) a.get("orderIds")).split(",")));
        }
        return ids;
    }

    /** Paid trip amounts less the amounts of applications still standing. */
    private float invoiceBalance(Account me) {
        double total = 0;
        for (Map<String, Object> o : server.orders.list(me, "OS00009")) total += ((Number) o.getOrDefault("canOpenInvoiceAmount", 0f)).doubleValue();
        for (Map<String, Object> a : mine(applications, me)) {
            int state = (Integer) a.get("invoiceApplicationState");
            if (state != 2 && state != 5) total -= ((Number) a.get("invoiceAmount")).doubleValue();
        }
        return round2(Math.max(0, total));
    }

    private Object apply(Req r, boolean byOrder) {
        Account me = r.owner();
        // by amount, invoiceAmount is the amount of each of the pages invoices
        float amount = (float) r.d("invoiceAmount") * (byOrder ? 1 : Math.max(1, r.i("pages")));
        if (amount <= 0) throw new Fail("err06002", "开票金额无效");
        String orderIds = null;
        if (byOrder) {
            List<String> ids = r.all("orderIds");
            double sum = 0;
            List<Map<String, Object>> open = invoiceable(me);
            for (String id : ids) {
                Map<String, Object> hit = null;
                for (Map<String, Object> o : open) if (id.equals(o.get("orderId"))) hit = o;
                if (hit == null) throw new Fail("err06002", "所选行程不可开票");
                sum += ((Number) hit.get("canOpenInvoiceAmount")).doubleValue();
            }
            if (ids.isEmpty() || Math.abs(sum - amount) > 0.011) throw new Fail("err06002", "开票金额与行程金额不符");
            orderIds = String.join(",", ids);
        } else if (amount > invoiceBalance(me) + 0.001) {
            throw new Fail("err06001", "开票金额超过可开票余额");
        }
        Map<String, Object> a = obj("customerInvoiceApplicationId", newId(), "customerId", me.id,
                "invoiceApplicationType", r.need("invoiceApplicationType"), "invoiceWay", r.i("invoiceWay"), "invoiceType", r.i("invoiceType"),
                "invoiceAmount", round2(amount), "invoiceTitle", r.need("invoiceTitle"), "invoiceApplicationNote", r.s("invoiceApplicationNote"),
                "invoiceApplicationState", 0, "invoiceApplicationTime", now(), "orderIds", orderIds, "pages", r.i("pages"));
        for (String k : new String[]{"invoiceContent", "taxpayerIdentificationNumber", "companyRegistrationAddress", "companyRegistrationPhone",
                "companyAccountBankName", "companyAccountBankNumber", "contactName", "contactPhone", "contactAddress", "contactMail"}) {
            a.put(k, r.s(k));
        }
        applications.add(a);
        return new Reply(null, "开票申请已提交");
    }

    /** The operator issues the invoice of an application still applying (0 → 1). */
    boolean issue(String applicationId) {
        Map<String, Object> a = Accounts.find(applications, "customerInvoiceApplicationId", applicationId);
        if (a == null || (Integer) a.get("invoiceApplicationState") != 0) return false;
        a.put("invoiceApplicationState", 1);
        a.put("invoiceApplicationSuccessTime", now());
        return true;
    }

    /** Cancel (0 → 2) or ask to void (1 → 4) an application. */
    private Object changeApplication(Req r, int from, int to) {
        Account me = r.owner();
        Map<String, Object> a = owned(applications, me, "customerInvoiceApplicationId", r.need("customerInvoiceApplicationId"));
        int state = (Integer) a.get("invoiceApplicationState");
        boolean allowed = from == 0 ? state == 0 : state == 1 || state == 6 || state == 7;
        if (!allowed) throw new Fail("err06003", "当前状态不能进行此操作");
        a.put("invoiceApplicationState", to);
        if (to == 2) {
            a.put("invoiceApplicationCancelTime", now());
            a.put("invoiceApplicationCancelReason", r.s("invoiceApplicationCancelReason"));
        }
        return new Reply(a, to == 2 ? "已取消开票" : "作废申请已提交");
    }

    // ---- helpers ----

    private static List<Map<String, Object>> mine(List<Map<String, Object>> all, Account me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) if (me.id.equals(m.get("customerId"))) out.add(m);
        return newestFirst(out);
    }

    private static Map<String, Object> owned(List<Map<String, Object>> all, Account me, String key, String id) {
        Map<String, Object> m = Accounts.find(all, key, id);
        if (m == null || !me.id.equals(m.get("customerId"))) throw new Fail("err06004", "记录不存在");
        return m;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }
}
