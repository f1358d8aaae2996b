/*
 * Holds up to a fixed number of objects as a stack of weak references, so pooled objects can still
 * be garbage collected while idle. put pushes onto the top slot and get pops it, both synchronized
 * on the pool, and clearPool empties every slot.
 */
package com.cs.fangchuanchuan.customview;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * <p>
 * 简单弱对象池实现
 * <p/>
 */
public final class SimpleWeakObjectPool < T > {
    /**
     * 当前pool索引
     */
    private int curPointer = -1;
    /**
     * 容量限制
     */
    private int size;
    /**
     * Slots 0 to curPointer are filled; curPointer is -1 when the pool is empty.
     */
    private WeakReference< T >[] objsPool;
 
    /**
     * @param size 数量一定要>0 ，不需要2的倍数
     */
    public SimpleWeakObjectPool(int size) {
        this.size = size;
        // Generic arrays cannot be created directly, so the array is made reflectively and cast.
        objsPool = (WeakReference< T >[]) Array.newInstance(WeakReference.class, size);
    }
 
    public SimpleWeakObjectPool() {
        this(5);
    }

    /**
     * 获取T对象,使用synchronized保证不被多线程影响
     *
     * @return 返回T 如果curPointer==-1 返回 null
     */
    public synchronized T get() {
        if (this.curPointer == -1 || this.curPointer > objsPool.length) return null;
        // Can return null even when the pool is not empty, if the collector has already cleared
        // this reference; the slot is used up either way.
        T obj = objsPool[this.curPointer].get();
        objsPool[this.curPointer] = null;
        this.curPointer--;
        return obj;
    }
 
    /**
     * 添加view到pool里面,使用synchronized保证不被多线程影响
     *
     * @param obj view object
     * @return true 如果pool没满。反之
     */
    public synchronized boolean put(T obj) {
        // With the default size 5, puts fill slots 0 to 4; a sixth put finds curPointer 4 >= 4 and
        // returns false.
        if ((this.curPointer != -1 && this.curPointer >= objsPool.length - 1)) return false;
        this.curPointer++;
        objsPool[this.curPointer] = new WeakReference< T >(obj);
        return true;
    }
 
    public synchronized void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            // 未填满的槽位为 null
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        this.curPointer = -1;
    }
 
    /**
     * @return pool容量
     */
    public int size() {
        // Reports capacity, not how many objects are currently held.
        return objsPool == null ? 0 : objsPool.length;
    }
}
