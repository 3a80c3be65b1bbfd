package app.animation

// Общий класс двух лямбд: variant 0 — поворот слоя (0° при flag, иначе 180°),
// иначе — предикат для списка, всегда возвращающий flag
class GraphicsRotation(val flag: Boolean, val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (variant) {
        0 -> {
            (value as p2.k0_2).i(if (flag) 0f else 180f)
            Unit
        }
        else -> {
            // Only the type is checked; the list contents are ignored.
            value as List<*>
            flag
        }
    }
}
