package pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.ListRecyclerAdapter;

import com.selrabex.jimbo2023.app.dto.OperatorModel;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

/**
 * One page of the server picker: the locations of the operator at the page's position.
 */
public final class OperatorPage extends Fragment {
    /**
     * Only the position goes into the arguments, so a recreated page reads its operator from the
     * activity again.
     */
    public static OperatorPage newInstance(int position) {
        OperatorPage page = new OperatorPage();
        Bundle args = new Bundle();
        args.putInt("position", position);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires a ServerActivity host; any other host throws ClassCastException.
        ServerActivity activity = (ServerActivity) requireActivity();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A page restored before the operators arrive again stays empty until the pager is set up anew.
        if (activity.operatorCollectionAdapter == null) return list;
        // The position must be inside operators; if the list shrinks after the page was created,
        // this throws IndexOutOfBoundsException.
        OperatorModel operator = (OperatorModel) activity.operatorCollectionAdapter.operators.get(requireArguments().getInt("position"));
        ListRecyclerAdapter adapter = new ListRecyclerAdapter();
        adapter.items = operator.getCountries();
        adapter.payload = activity;
        list.setAdapter(adapter);
        return list;
    }
}
