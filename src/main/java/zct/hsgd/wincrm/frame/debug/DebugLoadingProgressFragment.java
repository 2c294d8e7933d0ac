/*
 * Shows two grids of loading animations on one debug screen, so each animation can be previewed in
 * a cell and opened as a full progress dialog. The first grid has one cell per entry of
 * AVLoadingIndicatorView.INDICATORS, and the second has one cell per Style value. Both grids use
 * SpinkitHolder, whose item layout carries both kinds of animation view, and each adapter hides
 * the kind it does not use. Tapping a cell passes its position to showProgressDialog through
 * ProgressDialogParam, as an indicator index or a spinkit index.
 */
package zct.hsgd.wincrm.frame.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.wingui.winactivity.WinProgressDialogBaseActivity;
import zct.hsgd.wingui.winloadingprogress.AVLoadingIndicatorView;
import zct.hsgd.wingui.winloadingprogress.spinkit.SpinKitView;
import zct.hsgd.wingui.winloadingprogress.spinkit.SpriteFactory;
import zct.hsgd.wingui.winloadingprogress.spinkit.Style;
import zct.hsgd.wingui.winloadingprogress.spinkit.sprite.Sprite;
import zct.hsgd.wincrm.R;

public class DebugLoadingProgressFragment extends WinResBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.wincrm_acvt_debug_loadingprogress_layout);

        RecyclerView rv = (RecyclerView) findViewById(R.id.indicatorrv);
        // With five columns, position 7 lands in row 1, column 2 (both zero-based).
        rv.setLayoutManager(new GridLayoutManager(mActivity, 5));
        rv.setAdapter(new RecyclerView.Adapter<SpinkitHolder>() {


            @Override
            public SpinkitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wincrm_acvt_debug_loadingprogress_indicator_item_layout, null);
                return new SpinkitHolder(v);
            }

            @Override
            public void onBindViewHolder(SpinkitHolder holder, final int finalPosition) {
                // The position doubles as an index into INDICATORS, which stays in range because
                // getItemCount returns that array's length.
                holder.indicatorView.setIndicator(AVLoadingIndicatorView.INDICATORS[finalPosition]);
                // Hiding the spin kit view on every bind leaves only the indicator visible in this
                // grid's cells.
                holder.spinKitView.setVisibility(View.GONE);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // finalPosition is final so the anonymous listener can capture it, and the
                        // dialog opens with the same indicator index as the tapped cell.
                        showProgressDialog(new WinProgressDialogBaseActivity.ProgressDialogParam().setmIndicator(finalPosition));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return AVLoadingIndicatorView.INDICATORS.length;
            }
        });

        RecyclerView spinrv = (RecyclerView) findViewById(R.id.spinkitrv);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 6);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        spinrv.setLayoutManager(manager);
        spinrv.setAdapter(new RecyclerView.Adapter<SpinkitHolder>() {


            @Override
            public SpinkitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wincrm_acvt_debug_loadingprogress_indicator_item_layout, null);
                return new SpinkitHolder(v);
            }

            @Override
            public void onBindViewHolder(SpinkitHolder holder, final int finalPosition) {
                // The background colour cycles through the eight Colors entries: position 9 gets
                // colors[1] and position 16 gets colors[0].
                holder.itemView.setBackgroundColor(Colors.colors[finalPosition % Colors.colors.length]);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog(new WinProgressDialogBaseActivity.ProgressDialogParam().setmSpinkit(finalPosition));
                    }
                });
                // The modulo keeps the index below 15, so for positions under 15 it equals the
                // position. A position of 15 or more takes the style of position minus a multiple
                // of 15.
                int z = finalPosition % 15;
                Style style = Style.values()[z];
                Sprite drawable = SpriteFactory.create(style);
                holder.spinKitView.setIndeterminateDrawable(drawable);
                // This mirrors the first grid: the indicator view is hidden and only the spin kit
                // view shows.
                holder.indicatorView.setVisibility(View.GONE);
            }

            @Override
            public int getItemCount() {
                // There is one cell per Style constant, so a cell's position matches its Style
                // ordinal while the position is under 15.
                return Style.values().length;
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBarView.setTitle("loading progress");
    }

    /**
     * Holds both animation views from the shared item layout; each adapter fills one and hides the
     * other.
     */
    class SpinkitHolder extends RecyclerView.ViewHolder {
        public AVLoadingIndicatorView indicatorView;
        SpinKitView spinKitView;

        public SpinkitHolder(View itemView) {
            super(itemView);
            spinKitView = (SpinKitView) itemView.findViewById(R.id.spin_kit);
            indicatorView = (AVLoadingIndicatorView) itemView.findViewById(R.id.indicator);
        }
    }

    public interface Colors {
        /**
         * Colour ints for setBackgroundColor, indexed modulo the array length. There are eight
         * entries, and the first and seventh are equal.
         */
        int[] colors = new int[]{
                -2796544,
                -13943215,
                -16728676,
                -14516293,
                -8418163,
                -13220,
                -2796544,
                -15028387,
        };
    }
}
