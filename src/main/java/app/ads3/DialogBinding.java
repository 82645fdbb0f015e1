package app.ads3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import databinding.AppBarBinding;
import com.google.android.material.tabs.TabLayout;
import com.selrabex.jimbo2023.app.R;

/**
 * View holder shared by several layouts; kind names the layout. Kind 0 splash screen (root, logo,
 * version, progress text, progress bar), kind 7 per-app row (root, check
 * box, icon, name, package), kind 8 server row (card, llServer, rbSelected, tvPing, tvServerName),
 * kind 5 server picker screen (root, app bar, pager, tab layout).
 */
public final class DialogBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object holder;
    public final int kind;

    public DialogBinding(Object first, Object second, Object third, Object fourth, Object holder, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.holder = holder;
        this.kind = kind;
    }

    /** The server picker's layout. */
    public static DialogBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent. The caller must attach the root, for example as
        // content, before it is laid out.
        View root = inflater.inflate(R.layout.activity_server, null, false);
        // The slots follow kind 5: root, app bar binding, pager, tab layout. holder stays null.
        return new DialogBinding(root, AppBarBinding.bind(root.findViewById(R.id.appbar)), root.findViewById(R.id.pager),
                root.findViewById(R.id.tabLayout), null, 5);
    }

    /**
     * These getters cast for kind 5 only. On another kind's binding they can throw
     * ClassCastException.
     */
    public LinearLayout getRoot() {
        return (LinearLayout) first;
    }

    public AppBarBinding getHeader() {
        return (AppBarBinding) second;
    }

    public ViewPager2 getPager() {
        return (ViewPager2) third;
    }

    public TabLayout getTabLayout() {
        return (TabLayout) fourth;
    }
}
