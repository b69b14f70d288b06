/*
 * Feeds a ListView from a raw List whose elements are cast to SubAccount, one row per element.
 * getView either reuses a recycled row through the ZhouZhouLeViewHolder in its tag, or inflates a
 * new row and caches its TextViews there. It then fills the row with the masked account number,
 * formatted balance, trimmed rate and two hyphenated dates.
 */
package com.bridetor.nxybank.app.financing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.common.base.MoneyFormatter;
import com.common.base.StringMasker;
import com.bridetor.nxybank.Layout;
import com.bridetor.nxybank.ResourceIds;

public class ZhouZhouLeAdapter extends BaseAdapter {
   /**
    * 布局
    */
   private LayoutInflater inflater;
   /**
    * 数据源
    */
   private List items;

   /**
    * @param context 上下文
    * @param items   数据源
    */
   public ZhouZhouLeAdapter(final Context context, final List items) {
      this.inflater = LayoutInflater.from(context);
      this.items = items;
   }

   /**
    * @param str 含小数点时去掉末尾多余的0和末尾的小数点
    * @return 字符串型
    */
   public static String stripTrailingZeros(final String str) {
      // Only strings whose first "." is after index 0 are trimmed: "3.2500" gives "3.25", "4.000"
      // gives "4", while "300" and ".50" are returned unchanged. The reluctant "0+?$" still
      // removes the whole trailing run of zeros because it is anchored to the end.
      return str.indexOf(".") > 0 ? str.replaceAll("0+?$", "")// 去掉多余的"0"
            .replaceAll("[.]$", "")
            : // 如最后一位是".",则去掉
            str;
   }

   @Override
   public int getCount() {
      return this.items.size();
   }

   @Override
   public Object getItem(final int position) {
      return this.items.get(position);
   }

   @Override
   public long getItemId(final int position) {
      return position;
   }

   @Override
   public View getView(final int position, final View convertView, final ViewGroup parent) {
      ZhouZhouLeViewHolder holder = null;
      View view = convertView;
      if (convertView == null) {
         holder = new ZhouZhouLeViewHolder();
         view = this.inflater.inflate(Layout.financing_zhouzhoule_query_list_item, null);
         holder.accountText = (TextView) view.findViewById(ResourceIds.id_zhouzhou_query_zhanghao);
         holder.balanceText = (TextView) view.findViewById(ResourceIds.id_zhouzhou_query_yue);
         holder.rateText = (TextView) view.findViewById(ResourceIds.id_zhouzhou_query_lilv);
         holder.dateText = (TextView) view.findViewById(ResourceIds.id_zhouzhou_query_qidate);
         holder.nextDateText = (TextView) view.findViewById(ResourceIds.id_zhouzhou_query_nextzhuanri);
         view.setTag(holder);
      } else {
         holder = (ZhouZhouLeViewHolder) view.getTag();
      }
      // Account number and balance are written only when non-null, so a recycled row keeps the
      // previous row's text when they are missing.
      if (((SubAccount) this.items.get(position)).getAccountNo() != null) {
         holder.accountText.setText(StringMasker.formatCardNumber(((SubAccount) this.items.get(position)).getAccountNo()));
      }
      if (((SubAccount) this.items.get(position)).getBalance() != null) {
         holder.balanceText.setText(MoneyFormatter.formatCurrency(((SubAccount) this.items.get(position)).getBalance()));
      }
      // The rate has no null check; for example, "2.2500" is shown as "2.25%".
      holder.rateText.setText(stripTrailingZeros(((SubAccount) this.items.get(position)).getInterestRate()) + "%");
      final String intentDate = ((SubAccount) this.items.get(position)).getInterestBeginDate();
      final StringBuffer date = new StringBuffer();
      // Both dates are sliced from their first eight characters as year, month and day, so a
      // shorter string throws StringIndexOutOfBoundsException.
      date.append(intentDate.substring(0, 4)).append("-").append(intentDate.substring(4, 6)).append("-").append(intentDate.substring(6, 8));
      holder.dateText.setText(date);
      final String nextDate = ((SubAccount) this.items.get(position)).getInterestEndDate();
      final StringBuffer nextDateShow = new StringBuffer();
      nextDateShow.append(nextDate.substring(0, 4)).append("-").append(nextDate.substring(4, 6)).append("-").append(nextDate.substring(6, 8));
      holder.nextDateText.setText(nextDateShow);
      return view;
   }
}
