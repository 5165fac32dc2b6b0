package info.zalvirex.ss.domain.statistic

import info.zalvirex.ss.common.Utils

/**
 * Класс для хранения списка пар аттрибутов
 */
class StatAttr {

    private val map: MutableMap<String, Any?>

    /**
     * Создает аттрибут с произвольными параметрами
     */
    constructor() {
        map = HashMap()
    }

    /**
     * The given map is stored without copying, so later changes by the caller show up in this
     * instance, and the reverse.
     */
    constructor(map: MutableMap<String, Any?>) {
        this.map = map
    }

    /**
     * Добавляет новое поле в список аттрибутов события
     * @param key Наименование поля
     * @param value значение поля
     */
    fun put(key: String, value: Any?): StatAttr {
        if (value == null) return this
        map[key] = value
        return this
    }

    /**
     * Returns the internal map itself, not a copy.
     */
    fun build(): Map<String, Any?>{
        return map
    }

    companion object {
        /**
         * Номер телефона и ID абонента текущего пользователя
         */
        const val PHONE_NUMBER = 0
        /**
         * Включить все стандарные поля система статистики
         */
        const val ALL = -1

        @JvmStatic
        fun create(vararg query: Int): StatAttr {
            val attr = StatAttr()
            query.forEach {
                when(it) {
                    PHONE_NUMBER -> {
                        Utils.getCurrentUser()?.let { user ->
                            attr.put("№ Телефона", user.phone)
                            attr.put("ID абонента", user.idAbon)
                        }
                    }
                    ALL -> {
                        Utils.getCurrentUser()?.let { user ->
                            attr.put("№ Телефона", user.phone)
                            attr.put("ID абонента", user.idAbon)
                        }
                    }
                }
            }
            return attr
        }

        @JvmStatic
        fun create(key: String, value: Any): StatAttr {
            return StatAttr().put(key, value)
        }

        @JvmStatic
        fun create(map: MutableMap<String, Any?>): StatAttr {
            return StatAttr(map)
        }
    }
}
