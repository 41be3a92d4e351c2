package app.quran.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.support.StringColorData;
import app.text.Strings;

import com.lorvevia.funmurojaah.quran_view.SeparatorItem;

import h.d.a.d.a.b.a2;
import h.d.a.d.a.b.k0;
import h.d.a.d.a.b.l0;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import l.u.m;
import l.z.c.c0;
import l.z.c.o;

import q.m.d.o0;
import q.p.s_2;
import q.p.y_2;

import resources.R;

import u.a.m0;

/**
 * Shows one page as one TextView per non-blank line, loading the page font from an asset pack and
 * downloading that pack on demand.
 */
public final class QuranPageFragment extends Fragment implements h.d.a.d.a.b.f {
   public final List<TextView> pageTextViews;
   public h.d.a.d.a.b.c assetPackManager;
   public Typeface pageTypeface;
   public ViewGroup layoutContainer;
   public ProgressDialog progressDialog;
   public int page;
   public int highlightIndex;
   public int highlightOffset;
   public final l.f viewModel;

   public QuranPageFragment(int page, int highlightIndex, int highlightOffset, int mask) {
      // Bit 2 of mask means no highlight index was given, so -1 (no highlight) is used.
      highlightIndex = (mask & 2) != 0 ? -1 : highlightIndex;
      // Bit 4 of mask means no highlight offset was given, so 0 is used.
      highlightOffset = (mask & 4) != 0 ? 0 : highlightOffset;
      this.page = page;
      this.highlightIndex = highlightIndex;
      this.highlightOffset = highlightOffset;
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      l.a.d viewModelClass = c0.a(PageViewModel.class);
      ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(fragmentProvider);
      o.e(this, "<this>");
      o.e(viewModelClass, "viewModelClass");
      o.e(storeProducer, "storeProducer");
      o0 factoryProducer = new o0(this);
      // The view model is resolved lazily, so nothing is created until getViewModel is first
      // called.
      this.viewModel = new y_2(viewModelClass, storeProducer, factoryProducer);
      this.pageTextViews = new ArrayList<>();
   }

   public final PageViewModel getViewModel() {
      return (PageViewModel)this.viewModel.getValue();
   }

   public final void loadPageAssets() {
      PageViewModel pageViewModel = this.getViewModel();
      int page = this.page;
      if (pageViewModel == null) {
         throw null;
      }

      // Each range of pages is shipped in its own asset pack.
      String assetPack;
      // Pages 1 to 101, 102 to 501 and 502 to 604 map to three packs; any other page throws.
      if(1 <= page && 101 >= page) {
         assetPack = "asset_quran_1_5";
      } else if(102 <= page && 501 >= page) {
         assetPack = "asset_quran_6_25";
      } else {
         if(502 > page || 604 < page) {
            throw new IllegalArgumentException(Strings.concatInt("Invalid page: ", page));
         }

         assetPack = "asset_quran_26_30";
      }

      h.d.a.d.a.b.c manager = this.assetPackManager;
      if (manager == null) {
         o.n("assetPackManager");
         throw null;
      }

      h.d.a.d.a.b.b location = manager.d(assetPack);
      String assetsPath;
      // A null location means the pack is not on the device yet.
      if (location != null) {
         assetsPath = ((k0)location).d;
      } else {
         assetsPath = null;
      }

      if(assetsPath != null) {
         // For example, page 7 gives "fonts/quran/p7.ttf".
         String relativeFilePath = Strings.appendAndBuild(Strings.newBuilder("fonts/quran/p"), this.page, ".ttf");
         int prefixLength = x.a.a.a.a.a(relativeFilePath);
         String fontPath;
         // A negative prefix length gives a null fontPath, which new File rejects.
         if(prefixLength < 0) {
            fontPath = null;
         } else {
            // A relative path is resolved against the asset pack folder.
            if(prefixLength <= 0) {
               int length = assetsPath.length();
               if(length != 0) {
                  length--;
                  StringBuffer buffer;
                  // Adds a separator only when the folder path does not already end in one, so no
                  // doubled slash appears.
                  if(x.a.a.a.a.b(assetsPath.charAt(length))) {
                     buffer = new StringBuffer();
                     buffer.append(assetsPath);
                  } else {
                     buffer = new StringBuffer();
                     buffer.append(assetsPath);
                     buffer.append('/');
                  }
                  relativeFilePath = buffer.append(relativeFilePath).toString();
               }
            }

            fontPath = x.a.a.a.a.c(relativeFilePath);
         }

         Typeface typeface = Typeface.createFromFile(new File(fontPath));
         o.d(typeface, "getPageTypeface(File(Fil…Path, relativeFilePath)))");
         this.pageTypeface = typeface;
         PageViewModel linesViewModel = this.getViewModel();
         int currentPage = this.page;
         File parentFolder = new File(assetsPath);
         if(linesViewModel == null) {
            throw null;
         }

         o.e(parentFolder, "parentFolder");
         // Lines are loaded off the main thread in the view model's scope, and the result arrives
         // through the page state.
         h.d.a.c.e0.h_2.w2(p.a.a.b.a.I(linesViewModel), m0.c, null, new QuranLinesLoader(linesViewModel, parentFolder, currentPage, null), 2, null);
      } else {
         h.d.a.d.a.b.c packManager = this.assetPackManager;
         if(packManager == null) {
            o.n("assetPackManager");
            throw null;
         }

         // Requests the pack; j calls loadPageAssets again once the download reports status 4.
         packManager.b(h.d.a.c.e0.h_2.B2(assetPack));
         // Any earlier dialog is dismissed first so repeated requests leave only one dialog open.
         ProgressDialog dialog = this.progressDialog;
         if(dialog != null) {
            dialog.dismiss();
         }

         this.progressDialog = ProgressDialog.show(this.requireContext(), "", this.getString(R.string.text_downloading_quran_assets), true);
      }
   }

   public static void renderLinesDefault(QuranPageFragment fragment, PageContent pageContent, int mask) {
      PageContent content;
      // Bit 1 of mask uses the current page state, which must be set, or o.c throws.
      if((mask & 1) != 0) {
         Object value = fragment.getViewModel().getPageState().d();
         o.c(value);
         content = (PageContent)value;
      } else {
         content = pageContent;
      }

      fragment.renderLines(content);
   }

   public final void renderLines(PageContent pageContent) {
      Iterable lines = pageContent.lines;
      int highlightIndex = this.highlightIndex;
      int highlightOffset = this.highlightOffset;
      ArrayList nonEmptyLines = new ArrayList<>();
      for (Object element : lines) {
         // Blank lines are dropped so that range lines index into the lines that actually hold
         // text.
         if (!l.e0.h_2.o((String)element)) {
            nonEmptyLines.add(element);
         }
      }

      int rangeCount = pageContent.verseRanges.size();
      Position end;
      // An out-of-range index disables the highlight, and all text then shows normally.
      if(highlightIndex < 0 || rangeCount <= highlightIndex) {
         end = null;
      } else {
         Position start = pageContent.verseRanges.get(highlightIndex).start;
         end = pageContent.verseRanges.get(highlightIndex).end;
         int column = start.column + highlightOffset;
         int line = start.line;
         Position pos = new Position(line, column);

         // Carry the offset over to the following lines until it falls inside one.
         while(pos.compareTo(end) <= 0 && ((String)nonEmptyLines.get(line)).length() < column) {
            column -= ((String)nonEmptyLines.get(line)).length();
            ++line;
            pos = new Position(line, column);
         }

         o.e(pos, "$this$coerceAtMost");
         o.e(end, "maximumValue");
         // The position is capped at the verse end, so a large offset never hides text past the
         // verse.
         if(pos.compareTo(end) <= 0) {
            end = pos;
         }
      }

      // Views are used in order, one per non-blank line, matching how they were created.
      Queue queue = new LinkedList<>(this.pageTextViews);
      int lineIndex = 0;
      int blankCount = 0;

      for (String line : (Iterable<String>)lines) {
         if(l.e0.h_2.o(line)) {
            ++blankCount;
         } else {
            // Removing skipped blanks turns raw indexes into indexes of non-blank lines, matching
            // end.line.
            int cursor = lineIndex - blankCount;
            List colorData;
            if(end != null) {
               int endLine = end.line;
               StringColorData data;
               // Text after the highlight position is drawn transparent.
               if(cursor > endLine) {
                  data = new StringColorData(l.e0.h_2.g(line), q.i.f.a.c(this.requireContext(), R.color.transparent));
                  colorData = h.d.a.c.e0.h_2.B2(data);
               } else if(cursor != endLine) {
                  colorData = m.o_2;
               } else {
                  // On the end line only the characters from end.column onward are hidden; the
                  // column is capped at the line length.
                  data = new StringColorData(l.c0.f.e(end.column, line.length()), q.i.f.a.c(this.requireContext(), R.color.transparent));
                  colorData = h.d.a.c.e0.h_2.B2(data);
               }
            } else {
               colorData = m.o_2;
            }

            // If views are fewer than lines, the extra lines are skipped silently.
            TextView textView = (TextView)queue.poll();
            if(textView != null) {
               textView.setText(h.d.a.c.e0.h_2.n0(line, colorData));
            }
         }

         ++lineIndex;
      }
   }

   @Override
   public void j(Object state) {
      h.d.a.d.a.b.e assetPackState = (h.d.a.d.a.b.e)state;
      o.e(assetPackState, "state");
      int status = ((l0)assetPackState).b;
      // Status 4 means the pack is ready, so loading starts again. Statuses 5 and 6 close the
      // activity, and other statuses are ignored.
      if(status != 4) {
         if(status == 5 || status == 6) {
            this.requireActivity().finish();
         }
      } else {
         ProgressDialog dialog = this.progressDialog;
         if(dialog != null) {
            dialog.dismiss();
         }

         this.loadPageAssets();
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      o.e(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_quran_page, group, false);
      View container = view.findViewById(R.id.layout_container);
      o.d(container, "findViewById(R.id.layout_container)");
      this.layoutContainer = (ViewGroup)container;
      o.d(view, "inflater.inflate(R.layou…yout_container)\n        }");
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      o.e(view, "view");
      super.onViewCreated(view, bundle);
      // Each new page state rebuilds every view and then applies the highlight.
      this.getViewModel().getPageState().e(this, new s_2() {
         @Override
         public void a(Object value) {
            PageContent pageContent = (PageContent)value;
            QuranPageFragment fragment = QuranPageFragment.this;
            o.d(pageContent, "it");
            if (fragment == null) {
               throw null;
            }

            Iterable lines = pageContent.lines;
            // Clears old views so that a repeated emission does not double them.
            fragment.pageTextViews.clear();
            ViewGroup container = fragment.layoutContainer;
            if(container == null) {
               o.n("layoutContainer");
               throw null;
            }

            container.removeAllViews();
            int lineIndex = 0;

            for (String line : (Iterable<String>)lines) {
               if(l.e0.h_2.o(line)) {
                  // Separator items use line numbers that start at 1 and count blank lines too.
                  int lineNumber = lineIndex + 1;
                  PageViewModel pageViewModel = fragment.getViewModel();
                  int page = fragment.page;
                  Iterable separators = pageViewModel.separatorItems;
                  SeparatorItem separator = null;
                  if(separators != null) {
                     for (Object candidate : separators) {
                        SeparatorItem item = (SeparatorItem)candidate;
                        if(item.getPage() == page && item.getLine() == lineNumber) {
                           separator = item;
                           break;
                        }
                     }
                  }

                  // A blank line with a separator shows a bismillah or a surah title; without one
                  // it becomes an empty spacer.
                  if(separator != null) {
                     if(o.a(separator.getBismillah(), Boolean.TRUE)) {
                        ViewGroup bismillahContainer = fragment.layoutContainer;
                        if(bismillahContainer == null) {
                           o.n("layoutContainer");
                           throw null;
                        }

                        TextView bismillahView = new TextView(fragment.requireActivity());
                        Activity activity = fragment.requireActivity();
                        o.d(activity, "requireActivity()");
                        bismillahView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Bismillah.ttf"));
                        bismillahView.setText("\ufdfd");
                        if(Build.VERSION.SDK_INT >= 27) {
                           bismillahView.setAutoSizeTextTypeWithDefaults(1);
                        } else if(bismillahView instanceof q.i.n.b) {
                           ((q.i.n.b)bismillahView).setAutoSizeTextTypeWithDefaults(1);
                        }

                        bismillahView.setTextAlignment(4);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
                        // Weight 0.8 makes the bismillah slightly shorter than a text line, which
                        // has weight 1.
                        params.weight = 0.8F;
                        Context context = fragment.requireContext();
                        o.d(context, "requireContext()");
                        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_xxxs);
                        bismillahView.setPadding(padding, padding, padding, padding);
                        bismillahView.setLayoutParams(params);
                        bismillahContainer.addView(bismillahView);
                     } else if(separator.getSurah() != null) {
                        ViewGroup titleContainer = fragment.layoutContainer;
                        if(titleContainer == null) {
                           o.n("layoutContainer");
                           throw null;
                        }

                        String surah = String.valueOf(separator.getUnicode());
                        o.e(surah, "surah");
                        View titleLayout = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_surah_title, null);
                        View titleView = titleLayout.findViewById(R.id.text_view_surah_title);
                        o.d(titleView, "findViewById(R.id.text_view_surah_title)");
                        TextView titleTextView = (TextView)titleView;
                        titleTextView.setText(surah + "\ue903");
                        Activity activity = fragment.requireActivity();
                        o.d(activity, "requireActivity()");
                        titleTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Surah.ttf"));
                        o.d(titleLayout, "LayoutInflater.from(requ…Surah.ttf\")\n            }");
                        titleContainer.addView(titleLayout);
                     }
                  } else {
                     ViewGroup spacerContainer = fragment.layoutContainer;
                     if(spacerContainer == null) {
                        o.n("layoutContainer");
                        throw null;
                     }

                     View spacer = new View(fragment.requireActivity());
                     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
                     params.weight = 1.0F;
                     spacer.setLayoutParams(params);
                     spacerContainer.addView(spacer);
                  }
               } else {
                  ViewGroup lineContainer = fragment.layoutContainer;
                  if(lineContainer == null) {
                     o.n("layoutContainer");
                     throw null;
                  }

                  TextView lineView = new TextView(fragment.requireContext());
                  Typeface typeface = fragment.pageTypeface;
                  // The typeface must already be loaded here; loadPageAssets sets it before
                  // starting the line load.
                  if(typeface == null) {
                     o.n("pageTypeface");
                     throw null;
                  }

                  lineView.setTypeface(typeface);
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
                  params.weight = 1.0F;
                  lineView.setLayoutParams(params);
                  lineView.setTextAlignment(4);
                  if(Build.VERSION.SDK_INT >= 27) {
                     lineView.setAutoSizeTextTypeWithDefaults(1);
                  } else if(lineView instanceof q.i.n.b) {
                     ((q.i.n.b)lineView).setAutoSizeTextTypeWithDefaults(1);
                  }

                  fragment.pageTextViews.add(lineView);
                  lineContainer.addView(lineView);
               }

               ++lineIndex;
            }

            QuranPageFragment.this.renderLines(pageContent);
         }
      });
      Context context = this.requireContext();
      o.d(context, "requireContext()");
      Context applicationContext = context.getApplicationContext();
      h.d.a.d.a.b.c manager;
      synchronized (h.d.a.d.a.b.d.class) {
         manager = a2.a(applicationContext).z.a();
      }
      o.d(manager, "AssetPackManagerFactory.…ext().applicationContext)");
      // Registers for pack state updates before loading, so a download started by loadPageAssets
      // is reported back to j.
      manager.a(this);
      this.assetPackManager = manager;
      this.loadPageAssets();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      h.d.a.d.a.b.c manager = this.assetPackManager;
      if(manager == null) {
         o.n("assetPackManager");
         throw null;
      }

      // Unregisters the listener that onViewCreated added.
      manager.c(this);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }
}
