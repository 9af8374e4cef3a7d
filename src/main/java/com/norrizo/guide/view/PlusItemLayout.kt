/*
 * Builds a list of subscription product cards inside plusItemsLayout, one card per product, and
 * keeps exactly one selected index whose card is styled differently from the rest. Either
 * setProducts or setProductItems rebuilds every card, picks a default selection, and fills in
 * prices from BillingClientUtil.productMap with fallbacks to the product's own fields, then calls
 * refreshSelection. A card click stores its index, restyles all cards, then reports the product
 * through the callback passed to the last setter. The max, dark and timeLeft flags are shared
 * state read by the binding and styling code, so they are set before any card is built.
 */
package com.norrizo.guide.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.PlusItemBinding
import app.binding.PlusItemProductBinding
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.NewHomeLiveProduct
import com.norrizo.bean.ProductItem
import com.norrizo.comm.setGone
import com.norrizo.comm.show2
import com.norrizo.utils.BillingClientUtil
import dialog.getFormattedPrice
import dialog.getPriceAmount
import app.drawable.DrawableHelper
import util.DensityUtil

/**
 * 商品列表布局
 */
class PlusItemLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * The header binding is created by calling its static inflate(LayoutInflater, ViewGroup,
     * Boolean) method by reflection, with attachToParent false, so the root is not yet part of
     * this layout.
     */
    private val binding = PlusItemBinding::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    ).invoke(null, LayoutInflater.from(context), this, false) as PlusItemBinding
    /**
     * One binding per built card, in the same order as the products list, so a position here
     * equals the index stored in selectedIndex; it is cleared together with the child views on
     * every rebuild.
     */
    private val itemViews = ArrayList<PlusItemProductBinding>()

    init {
        // Needed because the binding was inflated with attachToParent false; without it the header
        // would never appear.
        addView(binding.root)
    }

    /**
     * Shared by the card backgrounds and the per-month label backgrounds in refreshSelection.
     */
    private val cornerRadius = DensityUtil.dpToPx(context, 10).toFloat() // 圆角半径：10dp

    // 描边宽度
    private val strokeWidth: Int = DensityUtil.dpToPx(context, 1)
    /**
     * Used only for the selected card in max mode; unselected cards use strokeWidth as the inset
     * of their two-layer background.
     */
    private val strokeWidthSelect = DensityUtil.dpToPx(context, 2)

    /**
     * Set by each setter and read by the binding and styling code; also read once by the lazy
     * colors below.
     */
    private var max: Boolean = false
    /**
     * Chooses the alternate palette in the lazy colors and in refreshSelection; it starts as
     * false.
     */
    private var dark: Boolean = false
    /**
     * When true, the bind methods show the discounted product in place of the regular one.
     */
    private var timeLeft: Boolean = false

    /**
     * 选中的下标
     */
    private var selectedIndex: Int = 0

    // 渐变颜色配置 - 不同状态
    private val startSelect: Int by lazy {
        // Each lazy color is computed once, on first access, from max and dark as they are at that
        // moment; later setter calls with a different isMax do not change these values, while the
        // direct max checks in refreshSelection do follow the new flag.
        if (max) Color.parseColor("#4177FF") else Color.parseColor("#FFE8AD")
    }
    private val endSelect: Int by lazy {
        if (max) Color.parseColor("#4177FF") else Color.parseColor("#FDF5DD")
    }
    private val clearBg: Int by lazy {
        Color.parseColor("#00000000")
    }
    private val boxColor: Int by lazy {
        if (max) Color.parseColor("#804177FF") else Color.parseColor(if (dark) "#3F3016" else "#FEF0D7")
    }
    private val nameSelect: Int by lazy {
        if (max) Color.parseColor("#FFFFFF") else Color.parseColor(if (dark) "#804D12" else "#96571D")
    }
    private val nameDefault: Int by lazy {
        if (max) Color.parseColor("#B3FFFFFF") else Color.parseColor(if (dark) "#B3FFFFFF" else "#333333")
    }

    /**
     * Rebuilds all cards from products; disCountProduct is applied only to the product whose
     * duration matches it, and selectItem is called for the default selection during the build and
     * again on each click.
     */
    fun setProducts(
        isTimeLeft: Boolean,
        products: ArrayList<NewHomeLiveProduct>?,
        disCountProduct: NewHomeLiveProduct?,
        isMax: Boolean = false,
        selectItem: (NewHomeLiveProduct) -> Unit
    ) {
        // These flags must be in place before bindProduct and refreshSelection run, since both
        // read them.
        this.timeLeft = isTimeLeft
        this.max = isMax

        itemViews.clear()
        // Keeps the card container at least as wide as the screen even when there are few
        // products.
        binding.plusItemsLayout.minimumWidth = App.screenWidth
        binding.plusItemsLayout.removeAllViews()

        // 优先定位到hotted=1，没有则定位到12个月
        var defaultSelectedIndex = products?.indexOfFirst { it.hotted?.toInt() == 1 } ?: -1
        // Example: no product has hotted 1 and durations are [1, 3, 12], so index 2 is chosen. If
        // no product has duration 12 either, indexOfFirst returns -1, because the ?: 0 applies
        // only when products is null; selectedIndex then stays -1, no card is selected and the
        // callback is not called during the build.
        if (defaultSelectedIndex == -1) {
            defaultSelectedIndex = products?.indexOfFirst { it.duration?.toInt() == 12 } ?: 0
        }
        selectedIndex = defaultSelectedIndex

        products?.forEachIndexed { index, product ->
            val plusItemsLayout = binding.plusItemsLayout
            (PlusItemProductBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(
                null,
                LayoutInflater.from(plusItemsLayout.context),
                plusItemsLayout,
                false
            ) as PlusItemProductBinding).apply {
                plusItemsLayout.addView(root)
                // Only the first card shows startView.
                if (index == 0) {
                    startView.show2()
                }
                itemViews.add(this)
                // 文字原价，添加横线！！！
                itemProductOldView.paint.flags =
                    (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)

                // If disCountProduct is null, a product whose duration is also null matches, but
                // it still receives null, so the result is the same as the else branch.
                if (product.duration == disCountProduct?.duration) {
                    bindProduct(this, product, disCountProduct)
                } else {
                    bindProduct(this, product, null)
                }

                // The listener keeps this card's index and product, so a click selects exactly
                // this card.
                root.setOnClickListener { onProductClick(index, selectItem, product) }

                // Reports the default selection once during the build; this happens before
                // refreshSelection, so the callback runs while the cards are still unstyled.
                if (index == selectedIndex) {
                    selectItem.invoke(product)
                }
            }
        }

        // Runs after every card is in itemViews, so it can style all of them in one pass.
        refreshSelection()
    }

    /**
     * Same build flow as setProducts, but each ProductItem carries its own discount_product, so no
     * separate discount argument is needed.
     */
    fun setProductItems(
        isTimeLeft: Boolean,
        products: ArrayList<ProductItem>?,
        isMax: Boolean,
        selectItem: (ProductItem) -> Unit
    ) {
        this.timeLeft = isTimeLeft
        this.max = isMax

        itemViews.clear()
        binding.plusItemsLayout.minimumWidth = App.screenWidth
        binding.plusItemsLayout.removeAllViews()

        // 优先定位到hotted=1，没有则定位到12个月
        var defaultSelectedIndex = products?.indexOfFirst { it.hotted?.toInt() == 1 } ?: -1
        // Same default rule as setProducts: hotted 1 first, then duration 12, and -1 when neither
        // is found.
        if (defaultSelectedIndex == -1) {
            defaultSelectedIndex = products?.indexOfFirst { it.duration?.toInt() == 12 } ?: 0
        }
        selectedIndex = defaultSelectedIndex

        products?.forEachIndexed { index, product ->
            val plusItemsLayout = binding.plusItemsLayout
            (PlusItemProductBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(
                null,
                LayoutInflater.from(plusItemsLayout.context),
                plusItemsLayout,
                false
            ) as PlusItemProductBinding).apply {
                plusItemsLayout.addView(root)
                if (index == 0) {
                    startView.show2()
                }
                itemViews.add(this)
                // 文字原价，添加横线！！！
                itemProductOldView.paint.flags =
                    (Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)

                // The discount choice happens inside bindProductItem, based on timeLeft.
                bindProductItem(this, product)

                root.setOnClickListener { onItemClick(index, selectItem, product) }

                if (index == selectedIndex) {
                    selectItem.invoke(product)
                }
            }
        }

        refreshSelection()
    }

    /**
     * The order is state, then restyle, then notify, so the callback sees the view already showing
     * the new selection.
     */
    private fun onProductClick(
        index: Int,
        selectItem: (NewHomeLiveProduct) -> Unit,
        product: NewHomeLiveProduct
    ) {
        selectedIndex = index
        refreshSelection()
        selectItem.invoke(product)
    }

    /**
     * ProductItem counterpart of onProductClick, with the same order of steps.
     */
    private fun onItemClick(
        index: Int,
        selectItem: (ProductItem) -> Unit,
        product: ProductItem
    ) {
        selectedIndex = index
        refreshSelection()
        selectItem.invoke(product)
    }

    /**
     * Fills one card from a NewHomeLiveProduct: store price and currency when the product is known
     * to productMap, backend fields otherwise, plus a discount tag, a struck-through old price and
     * a per-month price.
     */
    private fun bindProduct(
        itemBinding: PlusItemProductBinding,
        product: NewHomeLiveProduct,
        disCountProduct: NewHomeLiveProduct?
    ) {
        // The discount replaces the product only when timeLeft is true and a discount was passed;
        // otherwise the regular product is shown.
        val realProduct = if (timeLeft) disCountProduct ?: product else product
        // A missing map entry makes the code below fall back to realProduct.currency and
        // realProduct.price.
        val googleProduct = BillingClientUtil.productMap[realProduct.googleKeyId]

        val currency = googleProduct?.getFormattedPrice() ?: "${realProduct.currency}"

        // 月份计算
        val duration = realProduct.duration ?: 0

        // Fallback chain: store amount for googlePid, then the backend price, then 0.0, so
        // originPrice is never null.
        val originPrice = if (googleProduct != null) {
            googleProduct.getPriceAmount(realProduct.googlePid ?: "") ?: (realProduct.price?.toDouble() ?: 0.0)
        } else {
            realProduct.price?.toDouble() ?: 0.0
        }
        val monthText = context.getString(R.string.vip_month)

        // 原商品存在
        if (realProduct.original_product != null) {
            // In max mode the tag gets black text and a dedicated background; bindProductItem has
            // no such step.
            if (max) {
                itemBinding.itemProductTagView.setTextColor(Color.BLACK)
                itemBinding.itemProductTagView.setBackgroundResource(R.drawable.chao_top_left_tag)
            }
            // The old price follows the same store-first, backend-fallback rule, looked up with
            // the original product's keys.
            val oldGoogleProduct = BillingClientUtil.productMap[realProduct.original_product?.googleKeyId]
            val oldCurrency = oldGoogleProduct?.getFormattedPrice() ?: "${realProduct.currency}"
            val oldOriginPrice = if (oldGoogleProduct != null) {
                oldGoogleProduct.getPriceAmount(realProduct.original_product?.googlePid ?: "") ?: (realProduct.originalPrice?.toDouble() ?: 0.0)
            } else {
                realProduct.originalPrice?.toDouble() ?: 0.0
            }
            val discountText = context.getString(R.string.discount)

            itemBinding.itemProductTagView.show2()
            // Example: old 100.0 and new 60.0 give 40 * 100 / 100 = 40, so "40%" goes into the
            // discount string; toInt truncates, so 33.3 becomes 33. An old price of 0.0 makes the
            // division non-finite, and toInt then yields 0 for NaN or a clamped Int extreme.
            itemBinding.itemProductTagView.text =
                String.format(discountText, ((oldOriginPrice - originPrice) * 100 / oldOriginPrice).toInt().toString() + "%")

            // This view had the strike-through flag set when the card was built, so the old price
            // shows crossed out.
            itemBinding.itemProductOldView.text =
                BillingClientUtil.formatPrice(oldOriginPrice) + " " + oldCurrency
        } else {
            // Without an original product, the backend tag is shown if present; otherwise the tag
            // view is removed from the layout.
            if (!realProduct.tag.isNullOrEmpty()) {
                itemBinding.itemProductTagView.show2()
                itemBinding.itemProductTagView.text = realProduct.tag
            } else {
                itemBinding.itemProductTagView.setGone()
            }

            // No old price exists in this case, so the struck-through view is left empty.
            itemBinding.itemProductOldView.text = ""
        }

        // Falls back from title to text, then to an empty string.
        itemBinding.itemProductNameView.text =
            (realProduct.title ?: realProduct.text).orEmpty()
        itemBinding.itemProductPriceView.text =
            BillingClientUtil.formatPrice(originPrice)
        itemBinding.itemProductCodeView.text = currency

        // Example: 59.99 over 12 months gives about 4.999 per month before formatPrice. A duration
        // of 0 or null shows the label instead, which also avoids dividing by zero.
        if (duration > 0) {
            val month = originPrice / duration
            itemBinding.itemProductMonthView.text =
                BillingClientUtil.formatPrice(month) + " " + currency + monthText
        } else {
            itemBinding.itemProductMonthView.text =
                realProduct.label ?: ""
        }
    }

    /**
     * Differs from bindProduct in that the discount comes from product.discount_product, price is
     * already a Double, max mode sets no tag styling, and the name uses title only.
     */
    private fun bindProductItem(itemBinding: PlusItemProductBinding, product: ProductItem) {
        // With timeLeft true and no discount_product, the product itself is shown.
        val realProduct = if (timeLeft) product.discount_product ?: product else product
        val googleProduct = BillingClientUtil.productMap[realProduct.googleKeyId]

        val currency = googleProduct?.getFormattedPrice() ?: "${realProduct.currency}"

        // 月份计算
        val duration = realProduct.duration ?: 0

        val originPrice = if (googleProduct != null) {
            // Same store-first fallback chain as bindProduct, ending at 0.0.
            googleProduct.getPriceAmount(realProduct.googlePid ?: "") ?: (realProduct.price ?: 0.0)
        } else {
            realProduct.price ?: 0.0
        }
        val monthText = context.getString(R.string.vip_month)

        // 原商品存在
        if (realProduct.original_product != null) {
            val oldGoogleProduct = BillingClientUtil.productMap[realProduct.original_product?.googleKeyId]
            val oldCurrency = oldGoogleProduct?.getFormattedPrice() ?: "${realProduct.currency}"
            val oldOriginPrice = if (oldGoogleProduct != null) {
                oldGoogleProduct.getPriceAmount(realProduct.original_product?.googlePid ?: "") ?: (realProduct.originalPrice?.toDouble() ?: 0.0)
            } else {
                realProduct.originalPrice?.toDouble() ?: 0.0
            }
            val discountText = context.getString(R.string.discount)

            itemBinding.itemProductTagView.show2()
            // Same truncating percentage as in bindProduct, with the same behavior when the old
            // price is 0.0.
            itemBinding.itemProductTagView.text =
                String.format(discountText, ((oldOriginPrice - originPrice) * 100 / oldOriginPrice).toInt().toString() + "%")

            itemBinding.itemProductOldView.text =
                BillingClientUtil.formatPrice(oldOriginPrice) + " " + oldCurrency
        } else {
            if (!realProduct.tag.isNullOrEmpty()) {
                itemBinding.itemProductTagView.show2()
                itemBinding.itemProductTagView.text = realProduct.tag
            } else {
                itemBinding.itemProductTagView.setGone()
            }

            itemBinding.itemProductOldView.text = ""
        }

        // There is no text fallback here, unlike bindProduct.
        itemBinding.itemProductNameView.text = realProduct.title ?: ""
        itemBinding.itemProductPriceView.text =
            BillingClientUtil.formatPrice(originPrice)
        itemBinding.itemProductCodeView.text = currency

        if (duration > 0) {
            // Same per-month division as bindProduct, guarded by duration > 0.
            val month = originPrice / duration
            itemBinding.itemProductMonthView.text =
                BillingClientUtil.formatPrice(month) + " " + currency + monthText
        } else {
            itemBinding.itemProductMonthView.text =
                realProduct.label ?: ""
        }
    }

    /**
     * Restyles every card on each call, so the previously selected card loses its highlight; with
     * selectedIndex -1 every card gets the unselected style.
     */
    private fun refreshSelection() {
        itemViews.forEachIndexed { i, itemBinding ->
            // 选中状态
            if (i == selectedIndex) {
                // 商品名称
                itemBinding.itemProductNameView.setTextColor(nameSelect)
                // 选中状态：渐变描边 + 渐变背景
                itemBinding.itemProductBoxLayout.background =
                    DrawableHelper.layerTwoColors(
                        startSelect, endSelect, // 渐变颜色列表
                        if (max) Color.BLACK else clearBg, // 底色
                        GradientDrawable.Orientation.TOP_BOTTOM, // 渐变方向
                        cornerRadius,
                        if (max) strokeWidthSelect else 0 // 描边宽度
                    )

                // In max mode selected and unselected cards share the same text colors, so only
                // the background marks the selection; in the light non-max case neither branch
                // sets text colors, so the layout's own colors remain.
                if (max) {
                    itemBinding.itemProductPriceView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductCodeView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductOldView.setTextColor(Color.parseColor("#B3FFDA61"))
                    itemBinding.itemProductMonthView.setTextColor(Color.parseColor("#80FFFFFF"))
                } else {
                    if (dark) {
                        itemBinding.itemProductPriceView.setTextColor(Color.parseColor("#804D12"))
                        itemBinding.itemProductCodeView.setTextColor(Color.parseColor("#804D12"))
                        itemBinding.itemProductOldView.setTextColor(Color.parseColor("#804D12"))
                        itemBinding.itemProductMonthView.setTextColor(Color.parseColor("#804D12"))
                    }
                }

                // 按月金额
                itemBinding.itemProductMonthView.background = if (max) {
                    // In max mode the month label background is the same whether the card is
                    // selected or not.
                    DrawableHelper.shapeRoundRect(
                        "#404497FA", 0.0f, 0.0f,
                        cornerRadius, cornerRadius
                    )
                } else {
                    // Both arms of this condition give the same color, so dark has no effect on
                    // the selected month background.
                    DrawableHelper.shapeRoundRect(
                        if (dark) "#FDD37B" else "#FDD37B", 0.0f, 0.0f,
                        cornerRadius, cornerRadius
                    )
                }
            } else {
                // 商品名称
                itemBinding.itemProductNameView.setTextColor(nameDefault)
                // 未选中状态：背景 + 描边
                itemBinding.itemProductBoxLayout.background =
                    DrawableHelper.layerTwoColors(
                        boxColor, boxColor, // 描边颜色
                        if (max || dark) Color.BLACK else Color.WHITE, // 底色
                        radius = cornerRadius,
                        insetSize = strokeWidth
                    )

                // Dark non-max unselected cards differ from selected ones in text color as well as
                // background.
                if (max) {
                    itemBinding.itemProductPriceView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductCodeView.setTextColor(Color.parseColor("#FFDA61"))
                    itemBinding.itemProductOldView.setTextColor(Color.parseColor("#B3FFDA61"))
                    itemBinding.itemProductMonthView.setTextColor(Color.parseColor("#80FFFFFF"))
                } else {
                    if (dark) {
                        itemBinding.itemProductPriceView.setTextColor(Color.parseColor("#FFDA61"))
                        itemBinding.itemProductCodeView.setTextColor(Color.parseColor("#FFDA61"))
                        itemBinding.itemProductOldView.setTextColor(Color.parseColor("#B3FFDA61"))
                        itemBinding.itemProductMonthView.setTextColor(Color.parseColor("#D19B5C"))
                    }
                }

                // 按月金额
                itemBinding.itemProductMonthView.background = if (max) {
                    DrawableHelper.shapeRoundRect(
                        "#404497FA", 0.0f, 0.0f,
                        cornerRadius, cornerRadius
                    )
                } else {
                    // Unselected month backgrounds do follow dark, unlike the selected branch.
                    DrawableHelper.shapeRoundRect(
                        if (dark) "#483A20" else "#FEF0D7", 0.0f, 0.0f,
                        cornerRadius, cornerRadius
                    )
                }
            }
        }
    }
}
