/*
 * Shows one page as stacked rows, one per text line, and draws text after a chosen point in a
 * transparent colour. onViewCreated first observes the view model's page state, then gets the
 * asset pack manager, registers for pack updates and calls loadPageAssets. loadPageAssets picks
 * the pack for the page. If the pack is on the device, it loads the page font and starts a
 * background loader; otherwise it requests the pack and shows a dialog until onStateUpdate
 * retries. Each new PageContent makes the observer rebuild the rows, after which renderLines sets
 * their text and colours.
 */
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
import app.core.common.util.ColorfyKt;
import app.text.Strings;

import com.lorvevia.funmurojaah.quran_view.SeparatorItem;

import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStatus;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;
import androidx.core.widget.AutoSizeableTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import org.apache.commons.io.FilenameUtils;

import com.lorvevia.funmurojaah.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class QuranPageFragment extends Fragment implements AssetPackStateUpdateListener {
   /**
    * Text views for the non-blank lines, in page order. The observer refills this list on each
    * state change, and renderLines takes views from the front, one per non-blank line, so both
    * must walk the same lines in the same order.
    */
   public final List<TextView> pageTextViews;
   /**
    * Set in onViewCreated before loadPageAssets runs. Reading it earlier throws the
    * uninitialized-property exception.
    */
   public AssetPackManager assetPackManager;
   /**
    * Font of the current page, loaded from the asset pack by loadPageAssets. The observer needs it
    * for every non-blank line view.
    */
   public Typeface pageTypeface;
   public ViewGroup layoutContainer;
   /**
    * Download dialog, or null if none has been shown yet. Each new dialog dismisses the one before
    * it.
    */
   public ProgressDialog progressDialog;
   public int page;
   /**
    * Index into PageContent.verseRanges of the range to cut at. A negative or out-of-range value
    * turns the cut off, so every line is shown.
    */
   public int highlightIndex;
   /**
    * Number of characters past that range's start column at which the visible text ends. It may
    * run over into later lines.
    */
   public int highlightOffset;
   /**
    * ViewModelLazy that resolves PageViewModel from this fragment's own ViewModelStore, using its
    * default factory, on first getValue.
    */
   public final Lazy viewModel;

   /**
    * Mask bits choose defaults. Bit 2 set replaces highlightIndex with -1, and bit 4 set replaces
    * highlightOffset with 0. So mask 6 gives no highlight whatever values are passed, while mask 0
    * keeps both.
    */
   public QuranPageFragment(int page, int highlightIndex, int highlightOffset, int mask) {
      highlightIndex = (mask & 2) != 0 ? -1 : highlightIndex;
      highlightOffset = (mask & 4) != 0 ? 0 : highlightOffset;
      this.page = page;
      this.highlightIndex = highlightIndex;
      this.highlightOffset = highlightOffset;
      // FragmentProvider returns this fragment, and ViewModelStoreProvider asks it for its store
      // when the lazy first resolves.
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(PageViewModel.class);
      ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(fragmentProvider);
      Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
      Function0<ViewModelProvider.Factory> factoryProducer = this::getDefaultViewModelProviderFactory;
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
      this.pageTextViews = new ArrayList<>();
   }

   /**
    * Creates or fetches PageViewModel on the first call. The fragment must be attached, since
    * Fragment.getViewModelStore throws otherwise.
    */
   public final PageViewModel getViewModel() {
      return (PageViewModel)this.viewModel.getValue();
   }

   /**
    * Either loads the page from its asset pack or asks for the pack to be downloaded. After a
    * completed download, onStateUpdate calls this method again, and it then takes the loading
    * branch. A page outside 1 to 604 throws IllegalArgumentException.
    */
   public final void loadPageAssets() {
      PageViewModel pageViewModel = this.getViewModel();
      int page = this.page;
      if (pageViewModel == null) {
         throw null;
      }

      // Each range of pages is shipped in its own asset pack.
      String assetPack;
      // Bounds are inclusive: page 101 uses the first pack, 102 the second, 502 the third, and 0
      // or 605 falls through to the exception.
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

      AssetPackManager manager = this.assetPackManager;
      if (manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("assetPackManager");
         throw null;
      }

      // A null location, or one without an assets path, leads to the download branch below.
      AssetPackLocation location = manager.getPackLocation(assetPack);
      String assetsPath;
      if (location != null) {
         assetsPath = location.assetsPath();
      } else {
         assetsPath = null;
      }

      if(assetsPath != null) {
         // Relative font path built from the fixed prefix, the page number and the .ttf suffix.
         String relativeFilePath = Strings.appendIntAndString(Strings.newBuilder("fonts/quran/p"), this.page, ".ttf");
         // getPrefixLength is -1 for a path it cannot parse, 0 for a relative one and positive for
         // an absolute one. Only the relative case is joined to the pack folder.
         int prefixLength = FilenameUtils.getPrefixLength(relativeFilePath);
         String fontPath;
         if(prefixLength < 0) {
            fontPath = null;
         } else {
            // A relative path is resolved against the asset pack folder.
            if(prefixLength <= 0) {
               // An empty folder path leaves the relative path as it is. Otherwise a '/' is
               // inserted unless the folder already ends in '/' or '\', so /pack/assets and
               // /pack/assets/ both give /pack/assets/fonts/quran/p followed by the page file
               // name.
               int length = assetsPath.length();
               if(length != 0) {
                  length--;
                  StringBuffer buffer;
                  if(assetsPath.charAt(length) == '/' || assetsPath.charAt(length) == '\\') {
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

            // normalize removes double separators and dot segments, and it returns null for a path
            // that climbs above its root.
            fontPath = FilenameUtils.normalize(relativeFilePath);
         }

         Typeface typeface = Typeface.createFromFile(new File(fontPath));
         Intrinsics.checkNotNullExpressionValue(typeface, "getPageTypeface(File(Fil…Path, relativeFilePath)))");
         // Stored before the loader is launched. The observer reads it for every non-blank line.
         this.pageTypeface = typeface;
         PageViewModel linesViewModel = this.getViewModel();
         int currentPage = this.page;
         File parentFolder = new File(assetsPath);
         if(linesViewModel == null) {
            throw null;
         }

         // Runs QuranLinesLoader on the IO dispatcher in the view model's scope, passing the view
         // model, the pack folder and the page. The work is therefore cancelled when the view
         // model is cleared, not when this view goes away.
         BuildersKt.launch(ViewModelKt.getViewModelScope(linesViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new QuranLinesLoader(linesViewModel, parentFolder, currentPage, null));
      } else {
         AssetPackManager packManager = this.assetPackManager;
         if(packManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetPackManager");
            throw null;
         }

         // Requests the pack; onStateUpdate calls loadPageAssets again once the download reports status 4.
         packManager.fetch(CollectionsKt.listOf(assetPack));
         // Dismisses any earlier dialog first, so repeated calls leave only one on screen.
         ProgressDialog dialog = this.progressDialog;
         if(dialog != null) {
            dialog.dismiss();
         }

         // Indeterminate dialog with an empty title. It is dismissed when the download completes
         // or when the view is destroyed.
         this.progressDialog = ProgressDialog.show(this.requireContext(), "", this.getString(R.string.text_downloading_quran_assets), true);
      }
   }

   /**
    * Sets the text of the prepared line views and hides everything after the highlight point by
    * drawing it in the transparent colour. The point is the start of the chosen range moved
    * forward by highlightOffset characters and capped at that range's end. Without a valid index
    * every line is shown in full. Blank lines are skipped both here and in the range positions.
    */
   public final void renderLines(PageContent pageContent) {
      Iterable lines = pageContent.lines;
      int highlightIndex = this.highlightIndex;
      int highlightOffset = this.highlightOffset;
      // Range positions count only these lines, so the offset walk below indexes this list rather
      // than lines.
      ArrayList nonEmptyLines = new ArrayList<>();
      for (Object element : lines) {
         if (!StringsKt.isBlank((String)element)) {
            nonEmptyLines.add(element);
         }
      }

      int rangeCount = pageContent.verseRanges.size();
      Position end;
      // end becomes the highlight point, or null when there is no highlight.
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

         Intrinsics.checkNotNullParameter(end, "maximumValue");
         // Keeps the earlier of the walked position and the range end, so an offset that runs past
         // the range still cuts at the range's end.
         if(pos.compareTo(end) <= 0) {
            end = pos;
         }
      }

      // Views are taken in order from a copy of the list, one per non-blank line. If there are
      // fewer views than lines, the remaining lines are left untouched.
      Queue queue = new LinkedList<>(this.pageTextViews);
      int lineIndex = 0;
      int blankCount = 0;

      for (String line : (Iterable<String>)lines) {
         if(StringsKt.isBlank(line)) {
            ++blankCount;
         } else {
            // cursor is this line's index among the non-blank lines, which matches the numbering
            // of end.line. lineIndex counts every line, and blankCount counts the blank lines seen
            // so far.
            int cursor = lineIndex - blankCount;
            List colorData;
            if(end != null) {
               int endLine = end.line;
               StringColorData data;
               // Text after the highlight position is drawn transparent.
               if(cursor > endLine) {
                  data = new StringColorData(StringsKt.getIndices(line), ContextCompat.getColor(this.requireContext(), R.color.transparent));
                  colorData = CollectionsKt.listOf(data);
               } else if(cursor != endLine) {
                  colorData = CollectionsKt.emptyList();
               } else {
                  // On the cut line, only the characters from end.column to the end of the line
                  // are hidden. A column at or past the line length gives an empty range and hides
                  // nothing.
                  data = new StringColorData(RangesKt.until(end.column, line.length()), ContextCompat.getColor(this.requireContext(), R.color.transparent));
                  colorData = CollectionsKt.listOf(data);
               }
            } else {
               colorData = CollectionsKt.emptyList();
            }

            TextView textView = (TextView)queue.poll();
            if(textView != null) {
               textView.setText(ColorfyKt.colorfy(line, colorData));
            }
         }

         ++lineIndex;
      }
   }

   @Override
   public void onStateUpdate(AssetPackState assetPackState) {
      Intrinsics.checkNotNullParameter(assetPackState, "state");
      int status = assetPackState.status();
      if(status != AssetPackStatus.COMPLETED) {
         if(status == AssetPackStatus.FAILED || status == AssetPackStatus.CANCELED) {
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
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_quran_page, group, false);
      View container = view.findViewById(R.id.layout_container);
      Intrinsics.checkNotNullExpressionValue(container, "findViewById(R.id.layout_container)");
      this.layoutContainer = (ViewGroup)container;
      Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…yout_container)\n        }");
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      this.getViewModel().getPageState().observe(this.getViewLifecycleOwner(), new Observer() {
         // Each new PageContent rebuilds the page from scratch. The view list and container are
         // emptied, then one child is added per line, except for blank lines whose separator has
         // neither bismillah nor surah, which add nothing.
         @Override
         public void onChanged(Object value) {
            PageContent pageContent = (PageContent)value;
            QuranPageFragment fragment = QuranPageFragment.this;
            Intrinsics.checkNotNullExpressionValue(pageContent, "it");

            Iterable lines = pageContent.lines;
            fragment.pageTextViews.clear();
            ViewGroup container = fragment.layoutContainer;
            if(container == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutContainer");
               throw null;
            }

            container.removeAllViews();
            int lineIndex = 0;

            for (String line : (Iterable<String>)lines) {
               if(StringsKt.isBlank(line)) {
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

                  if(separator != null) {
                     // areEqual with TRUE treats a null bismillah as false.
                     if(Intrinsics.areEqual(separator.getBismillah(), Boolean.TRUE)) {
                        ViewGroup bismillahContainer = fragment.layoutContainer;
                        if(bismillahContainer == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("layoutContainer");
                           throw null;
                        }

                        TextView bismillahView = new TextView(fragment.requireActivity());
                        Activity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        bismillahView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Bismillah.ttf"));
                        bismillahView.setText("\ufdfd");
                        if(Build.VERSION.SDK_INT >= 27) {
                           bismillahView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                        } else if(bismillahView instanceof AutoSizeableTextView) {
                           ((AutoSizeableTextView)bismillahView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                        }

                        bismillahView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        // In a LinearLayout parent, height 0 with a weight splits the height by
                        // weight: 0.8 for this row against 1 for text lines and spacers.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                        params.weight = 0.8F;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_xxxs);
                        bismillahView.setPadding(padding, padding, padding, padding);
                        bismillahView.setLayoutParams(params);
                        bismillahContainer.addView(bismillahView);
                     } else if(separator.getSurah() != null) {
                        ViewGroup titleContainer = fragment.layoutContainer;
                        if(titleContainer == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("layoutContainer");
                           throw null;
                        }

                        // The title text is the separator's unicode value followed by a fixed
                        // character, shown in the Surah font from the app's assets.
                        String surah = String.valueOf(separator.getUnicode());
                        Intrinsics.checkNotNullParameter(surah, "surah");
                        View titleLayout = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_surah_title, null);
                        View titleView = titleLayout.findViewById(R.id.text_view_surah_title);
                        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.text_view_surah_title)");
                        TextView titleTextView = (TextView)titleView;
                        titleTextView.setText(surah + "\ue903");
                        Activity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        titleTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Surah.ttf"));
                        Intrinsics.checkNotNullExpressionValue(titleLayout, "LayoutInflater.from(requ…Surah.ttf\")\n            }");
                        titleContainer.addView(titleLayout);
                     }
                  } else {
                     // A blank line without a separator becomes an empty spacer of weight 1, so it
                     // takes the same share of height as a text line.
                     ViewGroup spacerContainer = fragment.layoutContainer;
                     if(spacerContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutContainer");
                        throw null;
                     }

                     View spacer = new View(fragment.requireActivity());
                     LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                     params.weight = 1.0F;
                     spacer.setLayoutParams(params);
                     spacerContainer.addView(spacer);
                  }
               } else {
                  ViewGroup lineContainer = fragment.layoutContainer;
                  if(lineContainer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("layoutContainer");
                     throw null;
                  }

                  // Text is left empty here; renderLines sets it once every row exists.
                  TextView lineView = new TextView(fragment.requireContext());
                  // Needs loadPageAssets to have set pageTypeface before content arrives.
                  Typeface typeface = fragment.pageTypeface;
                  if(typeface == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("pageTypeface");
                     throw null;
                  }

                  lineView.setTypeface(typeface);
                  LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                  params.weight = 1.0F;
                  lineView.setLayoutParams(params);
                  lineView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                  // API 27 and up has auto-size on TextView itself. Below that, the compat
                  // interface is used only when the view implements it.
                  if(Build.VERSION.SDK_INT >= 27) {
                     lineView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                  } else if(lineView instanceof AutoSizeableTextView) {
                     ((AutoSizeableTextView)lineView).setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                  }

                  // Added in the same order as the non-blank lines, which renderLines relies on.
                  fragment.pageTextViews.add(lineView);
                  lineContainer.addView(lineView);
               }

               ++lineIndex;
            }

            // Called after all rows exist, so each non-blank line finds its view.
            QuranPageFragment.this.renderLines(pageContent);
         }
      });
      // The manager is obtained for the application context, so it is not tied to this fragment's
      // context.
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      Context applicationContext = context.getApplicationContext();
      AssetPackManager manager;
      synchronized (AssetPackManagerFactory.class) {
         manager = AssetPackManagerFactory.getInstance(applicationContext);
      }
      Intrinsics.checkNotNullExpressionValue(manager, "AssetPackManagerFactory.…ext().applicationContext)");
      // Registers for pack state updates before loading, so a download started by loadPageAssets
      // is reported back to onStateUpdate.
      manager.registerListener(this);
      this.assetPackManager = manager;
      this.loadPageAssets();
   }

   @Override
   public void onDestroy() {
      // Stops pack updates from reaching this fragment once it is destroyed. assetPackManager must
      // already have been set by onViewCreated.
      super.onDestroy();
      AssetPackManager manager = this.assetPackManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("assetPackManager");
         throw null;
      }

      manager.unregisterListener(this);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The download dialog goes with the view; onViewCreated shows it again while the pack is missing.
      if(this.progressDialog != null) {
         this.progressDialog.dismiss();
      }
   }
}
