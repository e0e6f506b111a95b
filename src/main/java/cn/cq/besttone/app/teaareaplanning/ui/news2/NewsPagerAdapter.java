/*
 * Supplies the header ViewPager with one page per CurrentNewsEntity, each showing its picture and
 * overview text. items holds a copy of the list it is given and is refilled by setItems, which
 * PagerLoadCallback calls after each pager reply. Each page gets a PagerItemClickListener that
 * uses containsChinese to pick the detail screen.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 顶部切换view的adapter
 */
public class NewsPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater;
	public List items = new ArrayList();
	Context context;
	private BitmapUtils bitmapUtils; // xUtils中的类
	private BitmapDisplayConfig displayConfig;

	public NewsPagerAdapter(List dataList, Context context) {
		//dataList是空
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		items.clear();
		items.addAll(dataList);
		
		bitmapUtils = new BitmapUtils(context);
		displayConfig = new BitmapDisplayConfig();
	}

	// 判断字符串中是否含有中文
	public static boolean containsChinese(String string) {
		// Because find is used, one character in the range U+4E00 to U+9FAF anywhere in the string
		// is enough. For example, "abc" gives false, and text with a single CJK ideograph gives
		// true.
		Pattern p = Pattern.compile(".*[\\u4e00-\\u9faf].*");
		Matcher m = p.matcher(string);

		if (m.find()) {
			return true;
		}
		return false;
	}

	public void setItems(List list) {
		// A null list is ignored, and the current pages stay as they are.
		if (list != null) {
			items.clear();
			items.addAll(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final CurrentNewsEntity item = (CurrentNewsEntity) items.get(position);
		View view = inflater.inflate(R.layout.news_pager_item, null);
		TextView textView = (TextView) view.findViewById(R.id.pager_item_title);
		ImageView imgView = (ImageView) view.findViewById(R.id.pager_item_img);
		bitmapUtils.display(imgView, item.getPicture(), displayConfig);
		textView.setText(item.getOverview());
		container.addView(view);
		view.setOnClickListener(new PagerItemClickListener(this, item));

		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is keyed by its own view, because instantiateItem returns the view it adds to
		// the container.
		return view == object;
	}
}
