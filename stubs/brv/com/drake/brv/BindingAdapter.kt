/*
 * Stand-in for BRV (com.drake.brv), which no registry here serves. The adapter's view type is the
 * item layout, chosen by the model's type (addType / typePool / interfacePool); its holders
 * inflate that layout, run onCreate, route clicks on the registered ids and run onBind with their
 * model. The models list is kept by reference when it is an ArrayList.
 */
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout of each concrete model type. */
    val typePool = mutableMapOf<KType, Any.(Int) -> Int>()

    /** Layout of each interface type, for models that implement it. */
    val interfacePool = mutableMapOf<KType, Any.(Int) -> Int>()

    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = HashMap<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private var data: ArrayList<Any?>? = null

    inline fun <reified M> addType(@LayoutRes layout: Int) = addType<M> { layout }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        val pool = if (M::class.java.isInterface) interfacePool else typePool
        pool[typeOf<M>()] = block as Any.(Int) -> Int
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to false
    }

    @JvmName("onClickId")
    infix fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        onClick(this, block)
    }

    /** Like onClick, but a click within FAST_INTERVAL ms of the last one on that view is dropped. */
    fun onFastClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[id] = block to true
    }

    var models: List<Any?>?
        get() = data
        @JvmName("setModelsProp")
        set(value) {
            data = when (value) {
                null -> null
                is ArrayList -> value
                else -> ArrayList(value)
            }
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The models list itself, for editing in place. */
    val mutable: ArrayList<Any?>
        get() = data ?: ArrayList<Any?>().also { data = it }

    val modelCount: Int
        get() = data?.size ?: 0

    /** Inserts at index, or appends when index is out of range. */
    fun addModels(models: List<Any?>?, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index in 0..list.size) index else list.size
        list.addAll(at, models)
        notifyItemRangeInserted(at, models.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = data!![position] as M

    override fun getItemCount() = modelCount

    override fun getItemViewType(position: Int): Int {
        val model: Any = getModel(position)
        fun KType.javaClass() = (classifier as KClass<*>).javaObjectType
        val layout = typePool.entries.firstOrNull { it.key.javaClass() == model.javaClass }?.value
            ?: (typePool + interfacePool).entries.firstOrNull { it.key.javaClass().isInstance(model) }?.value
            ?: throw IllegalStateException("Please add item model type : addType<${model.javaClass.name}>(R.layout.item)")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, listener) in clickListeners) {
            val (block, fast) = listener
            var last = -FAST_INTERVAL
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (!fast || now - last >= FAST_INTERVAL) {
                    last = now
                    holder.block(id)
                }
            }
        }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = data!![position]
        onBind?.invoke(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context

        /** The bound model. */
        @get:JvmName("getModelProp")
        var model: Any? = null
            internal set

        var viewBinding: ViewBinding? = null

        val modelPosition: Int
            get() = layoutPosition

        /** The item's binding of type B, bound to itemView on first use. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = viewBinding
            if (cached is B) return cached
            return (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }
        }

        inline fun <reified B : ViewBinding> _getBinding(): B = getBinding()

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <M> _getModel(): M = getModel()

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!
    }

    companion object {
        const val FAST_INTERVAL = 500L
    }
}
