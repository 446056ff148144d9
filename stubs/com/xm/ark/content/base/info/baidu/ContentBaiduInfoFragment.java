/*
 * Stand-in for the Baidu info feed page of the content SDK's Baidu module (over Baidu's content SDK, neither
 * served): a plain list of the channel's items, numbered; it tells its host page that loading is done.
 */
package com.xm.ark.content.base.info.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

public class ContentBaiduInfoFragment extends Fragment implements IPluginWithViewState {
    static final String CHANNEL = "channel";
    private IPluginViewState viewState;

    @Override
    public void setLoading(IPluginViewState viewState) {
        this.viewState = viewState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String channel = args.getString(CHANNEL);
        for (String key : args.keySet()) {
            if (channel == null && args.getSerializable(key) instanceof ContentConfig) {
                channel = String.valueOf(((ContentConfig) args.getSerializable(key)).getChannelId());
            }
        }
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            items.add("Channel " + channel + " · item " + i);
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, items));
        if (viewState != null) {
            viewState.changeLoading(View.GONE);
        }
        return list;
    }
}
