/*
 * Holds one greeting object and a list of selectable SayHelloModel entries. The two are stored
 * independently: nothing links the greeting word to any entry's content or to which entry is
 * chosen. Every accessor just stores or returns its field.
 */
package com.syridex.zhaopin.models;

import java.util.List;

public class SayHelloModelList {

    /**
     * Null until setGreetingWordUser is called. It is separate from the words list.
     */
    private SayHelloModelList.GreetingWord greetingWordUser;
    private List<SayHelloModelList.SayHelloModel> words;

    public SayHelloModelList.GreetingWord getGreetingWordUser() {
        return greetingWordUser;
    }

    public void setGreetingWordUser(SayHelloModelList.GreetingWord greetingWordUser) {
        this.greetingWordUser = greetingWordUser;
    }

    public List<SayHelloModelList.SayHelloModel> getWords() {
        return words;
    }

    public void setWords(List<SayHelloModelList.SayHelloModel> words) {
        this.words = words;
    }

    public static class GreetingWord {

        private String word;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    /**
     * One selectable entry. Its id, content and type are stored as given.
     */
    public static class SayHelloModel {

        private int id;
        private String content;
        private int type;
        /**
         * Per-entry flag that starts at false. Setting one entry to true leaves the others
         * unchanged, so no rule here keeps the choice to a single entry.
         */
        private boolean choose;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
