package app.fullscreen.video;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageButton;

import app.ui.binding.PlayerBinding;

import com.google.common.collect.p_2;

import de.obrotec.android.ui.media.fullscreenvideo.FullscreenVideoDialogView;

import e4.y_2;

import java.util.HashMap;
import java.util.Map;

import l3.f0_2;

import s8.l_2;

import util.AppUtils;

/**
 * On each new state this tints the caption button, then enables or disables every text renderer
 * that has tracks in the track selector.
 */
public final class CaptionsToggleHandler extends t8.i_2 implements l_2 {
    public final FullscreenVideoDialogView view;

    public CaptionsToggleHandler(FullscreenVideoDialogView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object a(Object state) {
        this.invoke((FullscreenVideoViewState) state);
        return j8.i_2.a;
    }

    public final void invoke(FullscreenVideoViewState it) {
        // 2131362050 is the caption button of the player controls
        ((ImageButton) ((PlayerBinding) this.view.getBinding()).playerView.findViewById(2131362050)).setColorFilter(
                x.a_2.b(this.view.getContext(), it.captionsEnabled ? 2131099725 : 2131099946));
        FullscreenVideoDialogView view = this.view;
        a4.c_2 trackSelector = view.trackSelector;
        a4.g_2.a_2 currentMappedTrackInfo = trackSelector.c;
        // Without mapped track info only the button tint changes.
        if (currentMappedTrackInfo != null) {
            int rendererCount = currentMappedTrackInfo.a;
            for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                // only text renderers that have tracks
                if (currentMappedTrackInfo.b[rendererIndex] != 3) {
                    continue;
                }
                f0_2 trackGroups = currentMappedTrackInfo.c[rendererIndex];
                if (trackGroups.f <= 0) {
                    continue;
                }
                // The button is made visible once a text renderer has at least one track group;
                // this handler never hides it.
                View findViewById = ((PlayerBinding) view.getBinding()).playerView.findViewById(2131362050);
                AppUtils.setVisible(findViewById, true);
                final a4.c_2 selector = view.trackSelector;
                final int rIndex = rendererIndex;
                final a4.g_2.a_2 mappedTrackInfo = currentMappedTrackInfo;
                // Reads every field of the current parameters so that a new parameters object can
                // be built in which only the overrides and disabled flags differ.
                final a4.c_2.c_3 parameters = selector.e.get();
                p_2<String> f = parameters.f;
                int g = parameters.g;
                p_2<String> h = parameters.h;
                int i = parameters.i;
                boolean j = parameters.j;
                int k = parameters.k;
                int l = parameters.l;
                int m = parameters.m;
                int n = parameters.n;
                int o = parameters.o;
                int p = parameters.p;
                int q = parameters.q;
                int r = parameters.r;
                int s = parameters.s;
                boolean t = parameters.t;
                boolean u = parameters.u;
                boolean v = parameters.v;
                int w = parameters.w;
                int x = parameters.x;
                boolean y = parameters.y;
                p_2<String> z = parameters.z;
                int A = parameters.A;
                int B = parameters.B;
                boolean C = parameters.C;
                boolean D = parameters.D;
                boolean E = parameters.E;
                boolean F = parameters.F;
                p_2<String> G = parameters.G;
                boolean H = parameters.H;
                boolean I = parameters.I;
                boolean J = parameters.J;
                boolean K = parameters.K;
                boolean L = parameters.L;
                SparseArray sourceOverrides = parameters.M;
                // Copies each renderer's override map so that the edits below leave the current
                // parameters unchanged.
                SparseArray overrides = new SparseArray();

                for (int index = 0; index < sourceOverrides.size(); ++index) {
                    overrides.put(sourceOverrides.keyAt(index), new HashMap((Map) sourceOverrides.valueAt(index)));
                }
                SparseBooleanArray disabledMap = parameters.N.clone();
                f0_2 trackGroups2 = mappedTrackInfo.c[rIndex];
                Map groupOverrides = (Map) overrides.get(rIndex);
                // Clears this renderer's override for its track groups. If that empties the
                // renderer's map, the renderer entry is dropped.
                if (groupOverrides != null && groupOverrides.containsKey(trackGroups2)) {
                    groupOverrides.remove(trackGroups2);
                    if (groupOverrides.isEmpty()) {
                        overrides.remove(rIndex);
                    }
                }
                // The flag is read from the view model's current state, not from the it parameter.
                boolean disableRenderer = !((FullscreenVideoViewState) view.viewModel.state).captionsEnabled;
                // The map changes only when the flag differs. Enabling deletes the key instead of
                // storing false.
                if (disableRenderer != disabledMap.get(rIndex)) {
                    if (disableRenderer) {
                        disabledMap.put(rIndex, true);
                    } else {
                        disabledMap.delete(rIndex);
                    }
                }
                f0_2 trackGroups3 = mappedTrackInfo.c[rIndex];
                a4.c_2.e_2 override = new a4.c_2.e_2(1, 0);
                // If the removal above emptied the map, a new map is created and registered for
                // rIndex.
                Map groupOverrides2 = (Map) overrides.get(rIndex);
                if (groupOverrides2 == null) {
                    groupOverrides2 = new HashMap();
                    overrides.put(rIndex, groupOverrides2);
                }
                if (!groupOverrides2.containsKey(trackGroups3) || !y_2.a(groupOverrides2.get(trackGroups3),
                        override)) {
                    groupOverrides2.put(trackGroups3, override);
                }
                // Arguments follow the constructor's order, not the order of the reads above. Keep
                // that order when adding or moving fields.
                selector.h(new a4.c_2.c_3(l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, f, g, A, B, C, D, E, F, G,
                        h, i, j, k, H, I, J, K, L, overrides, disabledMap));
            }
        }
    }
}
