/*
 * Wraps a page's list items in HEditBean objects and keeps them in one list, editBeanList, which
 * holds a selected flag for each item in a multi-select edit mode. Pages fill the list through the
 * convert and add methods, and a HEditListView then drives edit mode through the IEditOperation
 * calls: show or cancel edit, select all, delete and the counts. Most edit-mode operations end in
 * refresh(), which passes to the page's IEditListener. Item rows are drawn through bindItemView
 * and onEditOnClick. Deleting takes two steps: excDelete hands the selected beans to the listener,
 * and only deleteSuccess or deleteData takes them out of the list.
 */
package com.pelvitec.movie.common.helper;

import android.view.View;
import android.widget.ImageView;

import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.common.view.HEditListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * T is applied only through unchecked casts, so nothing here checks that the page items really are
 * T.
 */
public class HEditHelper<T> implements HEditListView.IEditOperation {

    //是否处于编辑状态
    private boolean isEdit = false;
    //是否全选
    public boolean isSelectAll = false;

    /**
     * convertData and convertFirstOutData clear and refill this list and return this same object,
     * so an adapter holding the returned list sees every later change made here.
     */
    public List<HEditBean> editBeanList = new ArrayList<>();

    private IEditListener editListener;

    /**
     * 把页面的数据转换为编辑单项的数据对象，并且可以做一些初始化数据
     *
     * @param list
     */
    public List convertData(List list) {
        // Clearing first means beans from an earlier load are dropped even when the new list is
        // null or empty.
        editBeanList.clear();
        if (list == null || list.size() == 0) {
            return editBeanList;
        }
        HEditBean<T> editBean = null;
        for (Object object : list) {
            editBean = new HEditBean<>();
            // Unchecked cast: each element becomes the data of a new bean.
            editBean.setData((T) object);
            if (isSelectAll) {
                editBean.setSelect(true);
            } else {
                editBean.setSelect(false);
            }
            editBeanList.add(editBean);
        }
        return editBeanList;
    }


    /**
     * 加载更多刷新
     */
    public List addConvertData(List list) {
        // On null or empty input a fresh empty list is returned and editBeanList is left as it is,
        // unlike convertData.
        List<HEditBean> moreEditBeanList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return moreEditBeanList;
        }

        HEditBean<T> editBean = null;
        for (Object data : list) {
            editBean = new HEditBean<>();
            editBean.setData((T) data);
            if (isSelectAll) {
                editBean.setSelect(true);
            } else {
                editBean.setSelect(false);
            }
            // Each new bean goes into both the returned list and the end of editBeanList, so the
            // two keep the page's order.
            moreEditBeanList.add(editBean);
            editBeanList.add(editBean);
        }
        return moreEditBeanList;
    }

    /**
     * 把页面的数据转换为编辑单项的数据对象，并且可以做一些初始化数据
     *
     * @param list
     */
    public List convertFirstOutData(List list) {
        editBeanList.clear();
        if (list == null || list.isEmpty()) {
            return editBeanList;
        }
        // The elements are added as they are, with no wrapping, so the caller must pass HEditBean
        // objects; their selected state is kept and not reset from isSelectAll.
        editBeanList.addAll(list);
        return editBeanList;
    }

    /**
     * 加载更多添加数据
     *
     * @param list
     * @return
     */
    public List addMoreEditData(List list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        // The caller's own list is returned after its elements are appended, and they are again
        // expected to be HEditBean objects.
        editBeanList.addAll(list);
        return list;
    }

    /**
     * 清空指定数据
     *
     * @param index
     */
    public void removeEditData(int index) {
        // Indexes past the last element are ignored: with 3 beans, index 3 gives 2 < 3 and the
        // method returns without removing anything.
        if (editBeanList.size() - 1 < index) {
            return;
        }
        editBeanList.remove(index);
    }

    /**
     * 在头部添加数据
     *
     * @param headData
     */
    public void addEditDataHead(HEditBean headData) {
        // Inserting at 0 moves every existing bean up by one index, so positions recorded by an
        // earlier excDelete no longer match the list.
        editBeanList.add(0, headData);
    }

    /**
     * 通知条目点击
     */
    public void bindItemClick() {
        if (onItemClick != null) {
            onItemClick.onItemClick();
        }
    }

    /**
     * rootView is the select icon: it shows only in edit mode and gets the ticked or grey image
     * from the bean's flag. It must be an ImageView because changeSelectState casts it.
     */
    public void bindItemView(View rootView, HEditBean<? extends T> bean) {
        changeEditState(rootView, isEdit);
        changeSelectState(rootView, bean.isSelect());
    }

    /**
     * Toggles one bean and redraws only its icon. The onItemClick callback runs after the toggle,
     * so a count read there already includes this change.
     */
    public void onEditOnClick(View rootView, HEditBean<? extends T> bean) {
        //取反
        bean.setSelect(!(bean.isSelect()));
        //刷新页面
        if (rootView != null) {
            changeSelectState(rootView, bean.isSelect());
        }
        if (onItemClick != null) {
            onItemClick.onItemClick();
        }
    }

    /**
     * GONE rather than INVISIBLE, so the icon takes no space outside edit mode.
     */
    private void changeEditState(View rootView, boolean isEdit) {
        //编辑状态
        if (isEdit) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    private void changeSelectState(View rootView, boolean isSelect) {
        //选中状态
        ImageView ivSelect = (ImageView) rootView;
        if (isSelect) {
            ivSelect.setImageResource(R.mipmap.common_tick_sel);
        } else {
            ivSelect.setImageResource(R.mipmap.common_tick_nor_gray);
        }
    }

    @Override
    public void showEdit() {
        // Repeated calls are ignored, so refresh runs only on the switch into edit mode.
        if (isEdit) {
            return;
        }
        isEdit = true;
        if (editBeanList == null) {
            return;
        }
        refresh();
    }

    @Override
    public void cancelEdit() {
        if (!isEdit) {
            return;
        }
        isEdit = false;
        isSelectAll = false;
        //还原数据
        if (editBeanList == null) {
            return;
        }
        // Beans marked for forced selection stay selected after edit mode ends; all others are
        // cleared.
        for (HEditBean bean : editBeanList) {
            if (bean.isForceSelection()) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        refresh();
    }

    @Override
    public void selectAll() {
        // On an empty list the isSelectAll field is not set, so beans loaded later are not
        // preselected.
        if (editBeanList == null || editBeanList.size() == 0) {
            return;
        }
        for (HEditBean bean : editBeanList) {
            bean.setSelect(true);
        }
        isSelectAll = true;
        refresh();
    }

    @Override
    public void cancelSelectAll() {
        if (editBeanList == null || editBeanList.size() == 0) {
            return;
        }
        // Uses the same reset rule as cancelEdit, but edit mode stays on.
        for (HEditBean bean : editBeanList) {
            if (bean.isForceSelection()) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        isSelectAll = false;
        refresh();
    }

    @Override
    public void excDelete() {
        // The flag is cleared before the emptiness checks, so it is reset even when nothing gets
        // deleted.
        isSelectAll = false;
        if (editBeanList == null || editBeanList.size() == 0) {
            return;
        }
        List<HEditBean> deleteList = new ArrayList<>();
        int position = 0;
        // Each selected bean gets its index in the current list: with beans A, B and C, and A and
        // C selected, A gets 0 and C gets 2.
        for (HEditBean bean : editBeanList) {
            if (bean.isSelect()) {
                bean.setPosition(position);
                deleteList.add(bean);
            }
            position++;
        }
        if (deleteList.size() == 0) {
            return;
        }
        // The beans stay in editBeanList here and are removed only when deleteSuccess or
        // deleteData runs, so their recorded positions hold until then.
        if (editListener != null) {
            editListener.deleteAll(deleteList);
        }
    }

    @Override
    public void deleteSuccess() {
        // An empty list still refreshes: the page may have taken the deleted rows out itself.
        if (editBeanList == null) {
            return;
        }
        //删除数据
        Iterator<HEditBean> iterator = editBeanList.iterator();
        while (iterator.hasNext()) {
            HEditBean bean = iterator.next();
            if (bean.isSelect()) {
                iterator.remove();
            }
        }
        refresh();
    }

    /**
     * Does the same removal as deleteSuccess but without refresh, and it skips an empty list.
     */
    public void deleteData() {
        if (editBeanList == null || editBeanList.size() == 0) {
            return;
        }
        //删除数据
        Iterator<HEditBean> iterator = editBeanList.iterator();
        while (iterator.hasNext()) {
            HEditBean bean = iterator.next();
            if (bean.isSelect()) {
                iterator.remove();
            }
        }
    }

    @Override
    public int selectCount() {
        if (editBeanList == null || editBeanList.size() == 0) {
            return 0;
        }
        int count = 0;
        for (HEditBean bean : editBeanList) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int filterSelectCount() {
        // Returns -1 when no listener is set, the same as the listener's default, so a real count
        // comes only from a page that overrides filterSelectCount.
        if (editListener == null) {
            return -1;
        }
        return editListener.filterSelectCount();
    }

    /**
     * Computed from the beans, not from the isSelectAll field. An empty list gives false; 3 beans
     * with 3 selected give true, and 3 with 2 give false.
     */
    @Override
    public boolean isSelectAll() {
        int total = 0;
        if (editBeanList == null || editBeanList.size() == 0) {
            total = 0;
        } else {
            total = editBeanList.size();
        }
        if (total == 0) {
            return false;
        }
        return total == selectCount();
    }

    @Override
    public boolean canSelectAll() {
        // With no listener, select-all is allowed, which matches the interface default.
        if (editListener == null) {
            return true;
        }
        return editListener.canSelectAll();
    }

    public void refresh() {
        if (editListener != null) {
            editListener.refresh();
        }
    }

    public void setEditListener(IEditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * deleteAll receives the selected beans with their positions already set. refresh is the only
     * way the helper asks the page to redraw.
     */
    public interface IEditListener {

        void deleteAll(List<HEditBean> selectList);

        void refresh();

        default int filterSelectCount() {
            return -1;
        }

        default boolean canSelectAll() {
            return true;
        }
    }

    public interface IOnItemClick {

        void onItemClick();
    }

    private IOnItemClick onItemClick;

    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Copies each bean's data into a new list in list order, so changing the returned list leaves
     * editBeanList untouched.
     */
    public List getData() {
        List datas = new ArrayList();
        if (editBeanList == null) {
            return datas;
        }
        for (int i = 0; i < editBeanList.size(); i++) {
            HEditBean bean = editBeanList.get(i);
            datas.add(bean.getData());
        }
        return datas;
    }
}
