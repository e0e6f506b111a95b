/*
 * Fragment that shows a grid of city planning news items. When its activity is created, it
 * serializes a GetInfoList request for category 4 to JSON, encrypts it with DESEncrypt and POSTs
 * it to the configured endpoint. The callback decrypts the reply, parses it with NewsParser and
 * appends the items to the adapter. onCreateView sets up the grid's adapter and empty view, and it
 * runs before onActivityCreated, so the callback can rely on them. The header also offers cache
 * cleanup and a popup menu for sharing and feedback.
 */
package cn.cq.besttone.app.teaareaplanning.ui.cityplanning;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;
import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class CityPlanningFragment extends Fragment {
    /**
     * Created in onCreateView and filled only by the network callback.
     */
    CityPlanningAdater myAdater;

    /**
     * Empty view for the grid; its image is swapped when a reply holds no items.
     */
    ImageView mCityPlanningEmpty1;

    private GridView myGridView;
    /**
     * One HttpUtils per fragment instance, used for the single list request.
     */
    private HttpUtils mHttpUtils = new HttpUtils();
    View mView;

    // 弹出菜单按钮
    ImageView mOpenPop;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests up to ten items for category 4, stamped with the device's current time and
        // client info.
        ContentRequestentityEentity requestentity = new ContentRequestentityEentity();

        requestentity.setAction("GetInfoList");
        requestentity.setCategoryId(4);// 设置id
        requestentity.setPageSize(10);
        requestentity.setGetTime(DeviceInfo.getCurrentTime());
        requestentity.setClientInfo(DeviceInfo.getDeviceInfo());

        Gson Gson = new Gson();
        String jsonString = Gson.toJson(requestentity);

        RequestParams params = new RequestParams();
        params.addHeader("Content-Type", "application/json");

        // The encrypted string, not the plain JSON, becomes the request body.
        String jsonStringUTF8 = DESEncrypt.encrypt(jsonString);

        try {
            params.setBodyEntity(new StringEntity(jsonStringUTF8));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Asynchronous; the result arrives in callBack, a field initialized when the fragment is
        // constructed, before any lifecycle method runs.
        mHttpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, callBack);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.activity_city_planning, null);

        ImageView cache = (ImageView) mView.findViewById(R.id.city_planning_header_clean_cache);
        cache.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cache is cleared at once; the dialog only reports success, and both buttons
                // just close it, the positive one also showing a toast.
                ActivityHelper.clearCache(getActivity());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(R.string.cache_clean);
                builder.setMessage(R.string.cache_clean_successful);

                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity(), R.string.toast_start_up, Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int i) {

                    }
                });
                builder.show();
            }
        });
        myGridView = (GridView) mView.findViewById(R.id.cityplanning_listView);
        mCityPlanningEmpty1 = (ImageView) mView.findViewById(R.id.city_planning_empty);
        // The empty view shows whenever the adapter has no items, including before the reply
        // arrives.
        myGridView.setEmptyView(mCityPlanningEmpty1);

        myAdater = new CityPlanningAdater(getActivity());
        myGridView.setAdapter(myAdater);

        // 显示pop
        mOpenPop = (ImageView) mView.findViewById(R.id.city_planning_head_gear);
        mOpenPop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }

            private void showPopupWindow(View v) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop, null);

                // Focusable popup, because the last argument is true, spanning the full width.
                final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                window.setTouchable(true);

                window.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;// 这里如果返回true的话，touch事件将被拦截, 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法 dismiss
                    }

                });

                window.setBackgroundDrawable(getResources().getDrawable(R.color.red_bg));

                // Screen coordinates of the clicked gear icon, used as the x and y offsets for
                // showAtLocation.
                int[] locations = new int[2];
                v.getLocationOnScreen(locations);
                // 显示PopupWindow

                window.showAsDropDown(mOpenPop);

                window.showAtLocation(mView, Gravity.LEFT, locations[0], locations[1] - window.getHeight());

                // 点击下载APP连接
                view.findViewById(R.id.pop_share_app).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each menu action dismisses the popup before starting its own screen.
                        window.dismiss();
                        ShareHelper shareHelper = new ShareHelper(getActivity());
                        shareHelper.share(ShareType.APPDOWN);
                    }
                });

                // 点击用户反馈
                view.findViewById(R.id.pop_user_back).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        window.dismiss();
                        FeedbackAgent agent = new FeedbackAgent(getActivity());
                        agent.startFeedbackActivity();
                    }

                });
            }

        });

        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page analytics are paired under the name MainScreen: started in onResume and ended here
        // in onPause.
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }

    // 网络访问回调
    private RequestCallBack callBack = new RequestCallBack() {

        @Override
        public void onSuccess(ResponseInfo responseInfo) {

            // The reply body is cast to a String and decrypted before parsing.
            String jsonDencrypt = DESEncrypt.decrypt((String) responseInfo.result);
            Log.i("hym", jsonDencrypt);
            List<CurrentNewsEntity> addData = NewsParser.parseNewsList(jsonDencrypt);
            // An empty list only changes the placeholder image; addItems is still called with it.
            if (addData.size() == 0) {
                mCityPlanningEmpty1.setImageDrawable(mCityPlanningEmpty1.getResources().getDrawable(R.drawable.cityplanning));

            }
            myAdater.addItems(addData);

        }

        @Override
        public void onFailure(HttpException error, String msg) {
        }

    };
}
