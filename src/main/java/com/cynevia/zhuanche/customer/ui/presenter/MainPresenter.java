/*
 * Presenter for the main map screen, which loads data into MainView through the customer API. It
 * loads the order area for a map centre with retries, checks the app version, lists nearby cars,
 * downloads car marker icons on a worker thread, fills the shared AppLocation.dictionaryNames map,
 * fetches the in-service order count, refreshes the login effective time and loads ads. Several
 * methods register their request with addRequest and drop it with removeRequest, some in
 * onRequestEnd and some in onSuccess. loadDictionaries, uploadPosition and loadAds register
 * nothing. The only state the presenter keeps itself is retryCount, which every loadOrderArea call
 * shares.
 */
package com.cynevia.zhuanche.customer.ui.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.cynevia.zhuanche.customer.ApiResponse;
import com.cynevia.zhuanche.customer.DataServiceAccess;
import okhttp3.MediaType;
import com.cynevia.zhuanche.customer.MainContract;
import com.cynevia.zhuanche.customer.MainView;
import com.cynevia.zhuanche.customer.QueryCallback;
import com.cynevia.zhuanche.customer.R;
import com.cynevia.zhuanche.customer.RetrofitCallback;
import com.cynevia.zhuanche.customer.AppLocation;
import com.cynevia.zhuanche.customer.bean.AdInfo;
import com.cynevia.zhuanche.customer.bean.AppVersionInfo;
import com.cynevia.zhuanche.customer.bean.CarIconInfo;
import com.cynevia.zhuanche.customer.bean.DictionaryInfo;
import com.cynevia.zhuanche.customer.bean.OrderAreaInfo;
import com.cynevia.zhuanche.customer.bean.OrderCountInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.ui.base.BasePresenter;
import com.cynevia.zhuanche.customer.utils.AppUtils;
import com.cynevia.zhuanche.customer.utils.GlideImageUtils;
import com.cynevia.zhuanche.customer.utils.ScreenUtils;
import com.cynevia.zhuanche.customer.utils.SessionUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainView> implements MainContract{
    /**
     * Counts failed loadOrderArea attempts across calls, since each retry is a fresh call. It is
     * reset to 0 only in onSuccess.
     */
    private int retryCount = 0;

    public MainPresenter(Context context) {
        super(context);
    }

    /**
     * A null centre returns without a request or any view call.
     */
    public void loadOrderArea(LatLng center) {
        if(center == null) return;
        // The centre is captured for the anonymous callback so each error handler can retry with
        // the same coordinates.
        final LatLng finalCenter = center;

        QueryCallback request = DataServiceAccess.getCustomerApi().listOrderTypes(center.latitude, center.longitude);
        addRequest(request);

        request.onResult(new RetrofitCallback<QueryResult<OrderAreaInfo>>(this.view, false) {

            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                super.onServerError(apiResponse);
                retryCount++;
                // Worked trace: starting from 0, the first three failures raise the count to 1, 2
                // and 3 and each one retries. The fourth failure raises it to 4, which is above 3,
                // so showOrderAreaError(true) is shown. That makes four requests in total. While
                // the count is 3 or less, the retry runs whether or not a view is attached.
                if(retryCount > 3) {
                    if(view != null) {
                        view.showOrderAreaError(true);
                    }else {
                        return;
                    }
                }else {
                    loadOrderArea(finalCenter);
                }
            }

            @Override
            public void onSuccess(QueryResult<OrderAreaInfo> result) {
                retryCount = 0;
                OrderAreaInfo area = result.getResult();
                // Success also needs a non-null area with at least one order type. A null area or
                // an empty array goes to showOrderAreaError(false), whereas exhausted retries pass
                // true.
                if(result.isSuccess() && area != null && area.getOrderType().length > 0) {
                    view.showOrderArea(area);
                }else {
                    view.showOrderAreaError(false);
                }
            }

            @Override
            public void onClientError(ApiResponse<?> apiResponse) {
                super.onClientError(apiResponse);
                retryCount++;
                if(retryCount > 3) {
                    if(view != null) {
                        view.showOrderAreaError(true);
                    }else {
                        return;
                    }
                }else {
                    loadOrderArea(finalCenter);
                }
            }

            @Override
            public void onNetworkError(IOException e) {
                super.onNetworkError(e);
                retryCount++;
                if(retryCount > 3) {
                    if(view != null) {
                        view.showOrderAreaError(true);
                    }else {
                        return;
                    }
                }else {
                    loadOrderArea(finalCenter);
                }
            }

            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                removeRequest(request);
            }
        });
    }

    /**
     * Sends the client version together with the fixed "DCT0001". In this method the request is
     * removed only from onSuccess.
     */
    public void checkAppVersion(int clientVersion) {
        final QueryCallback request = DataServiceAccess.getCustomerApi().getAppVersionUpdate("DCT0001", clientVersion);
        addRequest(request);

        request.onResult(new RetrofitCallback<QueryResult<AppVersionInfo>>(this.view, false) {
            @Override
            public void onSuccess(QueryResult<AppVersionInfo> result) {
                removeRequest(request);
                AppVersionInfo appVersionInfo = result.getResult();

                if(result.isSuccess() && appVersionInfo != null) {
                    view.showAppVersion(appVersionInfo);
                }else {
                    // When no update is returned, any APK already in external Downloads named
                    // app_name followed by the channel and ".apk" is deleted.
                    String fileName = context.getString(R.string.app_name)+ AppUtils.getChannel(context)+".apk";
                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS+ File.separator +fileName);
                    if (file.exists())
                        file.delete();
                }
            }
        });
    }

    public void loadNearbyCars(LatLng center) {
        // A latitude or longitude of exactly 0 counts as no location, so the view shows no cars
        // and no request is sent.
        if(center == null || center.latitude == 0 || center.longitude == 0) {
            view.showNoCars();
            return;
        }

        // A one-element array lets the anonymous callback record that cars were shown.
        // onRequestEnd reads it and calls showNoCars after any outcome that did not reach
        // showNearbyCars, such as an error, a business failure, a null list or an empty list.
        final boolean[] loaded = {false};
        // The body is built by concatenation. For example, longitude 116.4 and latitude 39.9 give
        // {"longitude": 116.4, "latitude": 39.9}.
        String json = "{\"longitude\": "+center.longitude+", \"latitude\": "+center.latitude+"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final QueryCallback request = DataServiceAccess.getCustomerApi().listNearbyDriversForCustomer(body);
        addRequest(request);

        request.onResult(new RetrofitCallback<QueryResult<List<NearbyCarInfo>>>(view, false) {
            @Override
            public void onSuccess(QueryResult<List<NearbyCarInfo>> result) {
                List<NearbyCarInfo> cars = result.getResult();
                if(!result.isSuccess() || cars == null || cars.size()<=0) return;
                loaded[0] = true;
                ((MainView)view).showNearbyCars(cars);
            }

            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                removeRequest(request);
                if(!loaded[0]) {
                    view.showNoCars();
                }
            }
        });
    }

    /**
     * Downloads an icon through Glide and blocks on get() until the file is ready, so it runs from
     * the worker thread in loadCarIcons. The requested size is 60 by 106 dp, converted to pixels.
     * The downloaded path is cached in SessionUtils under iconTag before the bitmap is decoded. It
     * returns null for an empty URL, an interrupted wait or a failed download.
     */
    private BitmapDescriptor createMarkerIcon(String iconTag, String iconUrl) {
        if(TextUtils.isEmpty(iconUrl)) return null;

        try {
            File file = Glide.with(context).downloadOnly().load((Object) iconUrl).submit(ScreenUtils.dpToPx(context,60.0F), ScreenUtils.dpToPx(context,106.0F)).get();
            String path = file.getAbsolutePath();
            SessionUtils.cacheImagePath(context, iconTag, path);
            Bitmap resource = GlideImageUtils.decodeScaledBitmap(path);
            return BitmapDescriptorFactory.fromBitmap(resource);
        } catch (InterruptedException e) {
            return null;
        } catch (ExecutionException e) {
            return null;
        }
    }

    public void loadCarIcons() {
        // Passes null as the business type, and the list that comes back is used as is.
        final QueryCallback request = DataServiceAccess.getCustomerApi().listCarIconsByBusinessType(null);
        addRequest(request);

        request.onResult(new RetrofitCallback<QueryResult<List<CarIconInfo>>>(this.view, false) {
            @Override
            public void onSuccess(QueryResult<List<CarIconInfo>> result) {
                removeRequest(request);
                final List<CarIconInfo> icons = result.getResult();

                // A separate thread is started because createMarkerIcon blocks on each download.
                // Its checks run inside that thread, and showCarIcons is also called from it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isSuccess() && icons != null && icons.size()>0) {
                            Map<String, BitmapDescriptor> carIcons = new HashMap<>();
                            for (CarIconInfo info:icons) {
                                // Each vehicle type contributes two keys: its id followed by
                                // "busy" and its id followed by "free". For example, id 7 gives
                                // "7busy" and "7free".
                                String busyIconTag = info.getVehicleTypeId()+"busy";
                                String freeIconTag = info.getVehicleTypeId()+"free";
                                // Values can be null where an icon URL is empty or a download
                                // failed, and the key is still stored.
                                carIcons.put(busyIconTag, createMarkerIcon(busyIconTag, info.getVehicleTypeBusyIcon()));
                                carIcons.put(freeIconTag, createMarkerIcon(freeIconTag, info.getVehicleTypeFreeIcon()));
                            }
                            view.showCarIcons(carIcons);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Copies entry codes and names into the static AppLocation.dictionaryNames. put overwrites a
     * repeated code, and existing entries are never cleared. This request is not tracked with
     * addRequest.
     */
    public void loadDictionaries() {
        QueryCallback request = DataServiceAccess.getCustomerApi().listDictionaries();
        request.onResult(new RetrofitCallback<QueryResult<List<DictionaryInfo>>>(view, false) {
            @Override
            public void onSuccess(QueryResult<List<DictionaryInfo>> result) {
                List<DictionaryInfo> dictionaries = result.getResult();
                if(result.isSuccess() && dictionaries != null && dictionaries.size()>0) {
                    for (DictionaryInfo info:dictionaries) {
                        AppLocation.dictionaryNames.put(info.getEntryCode(), info.getEntryName());
                    }
                }
            }
        });
    }

    public void loadOrderCount() {
        // Only logged-in sessions are queried, using the stored token and user id.
        if(!SessionUtils.isLoggedIn(context)) return;

        QueryCallback request = DataServiceAccess.getCustomerApi().getOrderInServiceCount(SessionUtils.getToken(context), SessionUtils.getUserId(context));
        addRequest(request);

        request.onResult(new RetrofitCallback<QueryResult<OrderCountInfo>>(this.view, false) {
            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                super.onServerError(apiResponse);
                // Every error path passes null, which is the same value used when a result arrives
                // without success or without info.
                view.showOrderCount(null);
            }

            @Override
            public void onSuccess(QueryResult<OrderCountInfo> result) {
                // In this method the request is removed only from onSuccess; the error handlers
                // leave it registered.
                removeRequest(request);
                OrderCountInfo info = result.getResult();
                if(result.isSuccess() && info != null) {
                    view.showOrderCount(info);
                }else {
                    view.showOrderCount(null);
                }
            }

            @Override
            public void onClientError(ApiResponse<?> apiResponse) {
                super.onClientError(apiResponse);
                view.showOrderCount(null);
            }

            @Override
            public void onNetworkError(IOException e) {
                super.onNetworkError(e);
                view.showOrderCount(null);
            }
        });
    }

    /**
     * Sends only the token and user id to updateLoginEffectiveTime when logged in. No coordinates
     * are included, and the response is ignored.
     */
    public void uploadPosition() {
        if(!SessionUtils.isLoggedIn(context)) return;
        QueryCallback request = DataServiceAccess.getCustomerApi().updateLoginEffectiveTime(SessionUtils.getToken(context), SessionUtils.getUserId(context));

        request.onResult(new RetrofitCallback<QueryResult>(view, false) {
            @Override
            public void onSuccess(QueryResult result) {

            }
        });
    }

    /**
     * Lists advertisements for the given ownSystem without tracking the request. Every failure,
     * along with a null or empty list, ends in showEmptyAds.
     */
    public void loadAds(String ownSystem) {
        final QueryCallback request = DataServiceAccess.getCustomerApi().listCityAdvertisements(ownSystem);

        request.onResult(new RetrofitCallback<QueryResult<List<AdInfo>>>(view, false) {
            @Override
            public void onServerError(ApiResponse<?> apiResponse) {
                super.onServerError(apiResponse);
                view.showEmptyAds();
            }

            @Override
            public void onSuccess(QueryResult<List<AdInfo>> queryResult) {
                List<AdInfo> ads = queryResult.getResult();
                if(queryResult.isSuccess() && ads != null && ads.size() > 0) {
                    ((MainView)view).showAds(ads);
                }else {
                    view.showEmptyAds();
                }
            }

            @Override
            public void onClientError(ApiResponse<?> apiResponse) {
                super.onClientError(apiResponse);
                view.showEmptyAds();
            }

            @Override
            public void onNetworkError(IOException e) {
                // This handler returns before calling super when no view is attached, so neither
                // the base handling nor showEmptyAds runs.
                if(view == null) return;
                super.onNetworkError(e);
                view.showEmptyAds();
            }
        });
    }
}
