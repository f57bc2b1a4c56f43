/*
 * Pairs a Russian word with its level number and four image streams, and picks that word out of a
 * fixed ordered list by level index. addingWords builds that list on each call, opens the four
 * webp assets in the word's own folder, wraps them in a new Words through the full constructor and
 * returns it. When the level equals the list size, the last word is used again and FinalScreen is
 * also launched through the given Context. The full constructor first runs the empty one, then
 * fills in every field.
 */
package com.callevo.onewordruapp

import android.content.Context
import android.content.Intent

import java.io.InputStream
import java.util.ArrayList

class Words {
    /**
     * Zero until the full constructor sets it; addingWords stores the index it was given, so level
     * 0 is the first word in the list.
     */
    var lvl: Int = 0
    var word: String = ""
    fun GetWord(): String {
        return this.word
    }

    /**
     * The initializer runs once while word is still empty, so this starts at 0 and only matches
     * the real word because the full constructor reassigns it; later changes to word do not update
     * it.
     */
    var length: Int = this.word.length
    /**
     * Reads the length from word on every call, so it can differ from the length field if word is
     * reassigned afterwards.
     */
    fun GetLength(): Int {
        return this.GetWord().length
    }

    /**
     * Unset after the empty constructor; the getters below throw
     * UninitializedPropertyAccessException if called before the full constructor assigns these.
     */
    lateinit var pic1: InputStream
    lateinit var pic2: InputStream
    lateinit var pic3: InputStream
    lateinit var pic4: InputStream

    fun Getpic1(): InputStream {
        return this.pic1
    }
    fun Getpic2(): InputStream {
        return this.pic2
    }
    fun Getpic3(): InputStream {
        return this.pic3
    }
    fun Getpic4(): InputStream {
        return this.pic4
    }
    fun Getlevel():Int{
        return lvl
    }
    /**
     * Delegates to the empty constructor first, then copies each argument in; length is recomputed
     * here because its initializer ran while word was still empty.
     */
    constructor(word: String, lvl:Int , pic1: InputStream, pic2: InputStream, pic3: InputStream, pic4: InputStream) : this() {
        this.word = word
        this.length = this.word.length
        this.pic1 = pic1
        this.pic2 = pic2
        this.pic3 = pic3
        this.pic4 = pic4
        this.lvl = lvl
    }

    // Builds the word for the given level with its four images; on the last level also opens the final screen
    fun addingWords(level: Int, context: Context): Words {
        // Only ever receives one element, which is returned at the end.
        var list_of_words: MutableList<Words> = ArrayList<Words>()
        var allWords: MutableList<String> = ArrayList<String>()

        // A word's position in this list is its level: 181 entries, indices 0 to 180. Some words
        // appear more than once (карта four times, гараж twice), so the same word and the same
        // image folder come up at several levels.
        allWords.add("гора")
        allWords.add("золото")
        allWords.add("часы")
        allWords.add("остров")
        allWords.add("небо")
        allWords.add("кухня")
        allWords.add("игрушка")
        allWords.add("ауди")
        allWords.add("связь")
        allWords.add("знак")
        allWords.add("пирог")
        allWords.add("краска")
        allWords.add("облака")
        allWords.add("водопад")
        allWords.add("гараж")
        allWords.add("мяч")
        allWords.add("шлем")
        allWords.add("душ")
        allWords.add("дерево")
        allWords.add("дверь")
        allWords.add("сапоги")
        allWords.add("мёд")
        allWords.add("дом")
        allWords.add("пляж")
        allWords.add("поезд")
        allWords.add("писать")
        allWords.add("флаг")
        allWords.add("фрукт")
        allWords.add("камера")
        allWords.add("карта")
        allWords.add("мебель")
        allWords.add("дорога")
        allWords.add("карта")
        allWords.add("ключ")
        allWords.add("книга")
        allWords.add("колба")
        allWords.add("овощи")
        allWords.add("игра")
        allWords.add("пила")
        allWords.add("телефон")
        allWords.add("труба")
        allWords.add("камень")
        allWords.add("мост")
        allWords.add("миксер")
        allWords.add("лёд")
        allWords.add("лента")
        allWords.add("лодка")
        allWords.add("коробка")
        allWords.add("сосед")
        allWords.add("бмв")
        allWords.add("сумка")
        allWords.add("цель")
        allWords.add("щит")
        allWords.add("посуда")
        allWords.add("ракета")
        allWords.add("почта")
        allWords.add("квадрат")
        allWords.add("цифра")
        allWords.add("село")
        allWords.add("ведро")
        allWords.add("гараж")
        allWords.add("оружие")
        allWords.add("ворота")
        allWords.add("сок")
        allWords.add("стекло")
        allWords.add("трава")
        allWords.add("крыша")
        allWords.add("плетень")
        allWords.add("спутник")
        allWords.add("корзина")
        allWords.add("сладость")
        allWords.add("железо")
        allWords.add("зима")
        allWords.add("песок")
        allWords.add("дворец")
        allWords.add("замок")
        allWords.add("снег")
        allWords.add("дырка")
        allWords.add("кувшин")
        allWords.add("окно")
        allWords.add("лист")
        allWords.add("сундук")
        allWords.add("холод")
        allWords.add("чайник")
        allWords.add("грабли")
        allWords.add("меч")
        allWords.add("корень")
        allWords.add("еда")
        allWords.add("роза")
        allWords.add("весы")
        allWords.add("капля")
        allWords.add("желтый")
        allWords.add("куб")
        allWords.add("ящик")
        allWords.add("номер")
        allWords.add("звонок")
        allWords.add("красный")
        allWords.add("ручка")
        allWords.add("кисть")
        allWords.add("доска")
        allWords.add("стрела")
        allWords.add("плита")
        allWords.add("розовый")
        allWords.add("природа")
        allWords.add("тарелка")
        allWords.add("подарок")
        allWords.add("палитра")
        allWords.add("соединять")
        allWords.add("подушка")
        allWords.add("перчатки")
        allWords.add("зеленый")
        allWords.add("магазин")
        allWords.add("карандаш")
        allWords.add("половник")
        allWords.add("транспорт")
        allWords.add("стремянка")
        allWords.add("инструмент")
        allWords.add("аэропорт")
        allWords.add("шляпа")
        allWords.add("кресло")
        allWords.add("земля")
        allWords.add("горшок")
        allWords.add("очки")
        allWords.add("дождь")
        allWords.add("диск")
        allWords.add("утюг")
        allWords.add("ваза")
        allWords.add("пузырь")
        allWords.add("карта")
        allWords.add("мебель")
        allWords.add("витраж")
        allWords.add("дорога")
        allWords.add("карта")
        allWords.add("дворец")
        allWords.add("замок")
        allWords.add("река")
        allWords.add("ремонт")
        allWords.add("холод")
        allWords.add("самолет")
        allWords.add("грабли")
        allWords.add("листок")
        allWords.add("камин")
        allWords.add("сладость")
        allWords.add("штора")
        allWords.add("железо")
        allWords.add("краска")
        allWords.add("вопрос")
        allWords.add("облака")
        allWords.add("весы")
        allWords.add("кофе")
        allWords.add("пазл")
        allWords.add("сундук")
        allWords.add("капля")
        allWords.add("зима")
        allWords.add("кусок")
        allWords.add("луч")
        allWords.add("меч")
        allWords.add("корень")
        allWords.add("корея")
        allWords.add("шерсть")
        allWords.add("желтый")
        allWords.add("магазин")
        allWords.add("карандаш")
        allWords.add("остров")
        allWords.add("микрофон")
        allWords.add("половник")
        allWords.add("гора")
        allWords.add("золото")
        allWords.add("пила")
        allWords.add("скейт")
        allWords.add("кольцо")
        allWords.add("цепочка")
        allWords.add("часы")
        allWords.add("ложка")
        allWords.add("губка")
        allWords.add("фартук")
        allWords.add("стремянка")
        allWords.add("сервант")
        allWords.add("звезда")
        allWords.add("инструмент")
        allWords.add("ромашка")


        // The streams opened here are handed to the returned Words; nothing in this method closes
        // them. AssetManager.open throws IOException when a path has no asset.
        var imgsrc: MutableList<InputStream> = ArrayList<InputStream>()
        // With 181 entries, level 181 has no word of its own, so index 180 (ромашка) is loaded
        // again and the final screen is started as well.
        if (level == allWords.size) {
            for (i in 0..3) {
                // Appends the digit 0 to 3 straight after the word, giving for level 0 the paths
                // Images/гора/гора0.webp through Images/гора/гора3.webp.
                imgsrc.add(context.assets.open("Images/" + allWords[level - 1] + "/" + allWords[level - 1] + i + ".webp"))
            }
            list_of_words.add(Words(allWords[level - 1], level, imgsrc[0], imgsrc[1], imgsrc[2], imgsrc[3]))
            // Starting the activity does not end this method; the Words for the last word is still
            // built above and returned below.
            val intent = Intent(context, FinalScreen::class.java)
            context.startActivity(intent)
        } else{
            for (i in 0..3) {
                // A level above 181 or below 0 makes this lookup throw IndexOutOfBoundsException;
                // level 180 loads ромашка without starting the final screen.
                imgsrc.add(context.assets.open("Images/" + allWords[level] + "/" + allWords[level] + i + ".webp"))
            }
            list_of_words.add(Words(allWords[level], level, imgsrc[0], imgsrc[1], imgsrc[2], imgsrc[3]))
        }

        // Both branches add exactly one entry, so index 0 exists whenever this line is reached.
        return list_of_words[0];
    }
    /**
     * Leaves word empty, lvl at 0 and the image streams unset, so an instance made only this way
     * can call addingWords but not the picture getters.
     */
    constructor(){
    }

}
