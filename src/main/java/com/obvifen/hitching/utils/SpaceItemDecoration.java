package com.obvifen.hitching.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description  内容间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * The enum Linear space mode.
   */
  public static enum LinearSpaceMode {
    /**
     * Linear vertacal space linear space mode.
     */
    LinearVertacalSpace,
    /**
     * Linear horizontal space linear space mode.
     */
    LinearHorizontalSpace
  }

  /**
   * The enum Grid space mode.
   */
  public static enum GridSpaceMode {
    /**
     * Grid vertical space grid space mode.
     */
    GridVerticalSpace,
    /**
     * Grid horizontal space grid space mode.
     */
    GridHorizontalSpace,
    /**
     * Staggered space grid space mode.
     */
    StaggeredSpace
  }

  /**
   * The linear constructor leaves spanCount at 1 and gridSpaceMode null, so only one of the two
   * switches below ever runs.
   */
  private int space = 0;
  private int spanCount = 1;

  private LinearSpaceMode linearSpaceMode;
  private GridSpaceMode gridSpaceMode;

  /**
   * Instantiates a new space item decoration.
   *
   * @param gridSpaceMode the grid space mode
   * @param spanCount     the span count
   * @param space         the space
   */
  public SpaceItemDecoration(GridSpaceMode gridSpaceMode, int spanCount, int space) {
    this.space = space;
    this.spanCount = spanCount;
    this.gridSpaceMode = gridSpaceMode;
  }

  /**
   * Instantiates a new space item decoration.
   *
   * @param linearSpaceMode the linear space mode
   * @param space           the space
   */
  public SpaceItemDecoration(LinearSpaceMode linearSpaceMode, int space) {
    this.space = space;
    this.linearSpaceMode = linearSpaceMode;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int totalCount = parent.getAdapter().getItemCount();
    int itemPosition = parent.getChildPosition(view);

    // Turns the count into the last index, e.g. 5 items gives 4, so the last item gets no trailing
    // gap.
    totalCount = (totalCount == 0 ? 0 : totalCount - 1);

    if (null != linearSpaceMode) {
      switch (linearSpaceMode) {
        case LinearVertacalSpace:
          if (itemPosition != totalCount) {
            outRect.bottom = space;
          }
          break;
        case LinearHorizontalSpace:
          if (itemPosition != totalCount) {
            outRect.right = space;
          }
          break;
        default:
          break;
      }
    }

    if (null != gridSpaceMode) {
      switch (gridSpaceMode) {
        case GridVerticalSpace:
          // The first row (positions below spanCount) gets no top gap; with spanCount 3, positions
          // 0 to 2 are skipped.
          if (itemPosition >= spanCount) {
            outRect.top = space + 1;
          }
          break;
        case GridHorizontalSpace:
          // The last column gets no right gap; with spanCount 3 that is positions 2, 5, 8 and so
          // on.
          if (itemPosition % spanCount != spanCount - 1) {
            outRect.right = space;
          }
          break;
        case StaggeredSpace:
          // An odd space loses one pixel when halved, e.g. 5 gives 2 on each side.
          outRect.left = space / 2;
          outRect.right = space / 2;
          outRect.bottom = space;
          // Only the first item gets a top gap, so it matches the bottom gap of the others.
          if (parent.getChildPosition(view) == 0) {
            outRect.top = space;
          }
          break;
        default:
          break;
      }
    }

  }
}
