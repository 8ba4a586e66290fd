package com.alrelia.scribe;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.FileHandler;

//Dictionary class
public class Dictionary {
    private FileHandler file;
    private Set<String> wordsSet = new HashSet<String>();
    private String line;
    //Load the word list, one word per line
    public Dictionary() throws IOException {
        FileHandle handle = Gdx.files.internal("words.txt");
        // Splits on LF or CRLF, so Windows line endings leave no trailing carriage return on a
        // word.
        String[] wordsArray = handle.readString().split("\\r?\\n");
        for(String word : wordsArray) {
            wordsSet.add(word);
        }

    }
    //return true if the string exists in the dictionnary
    public boolean checkWord(String s) {
        // Exact, case-sensitive match against the lines of words.txt.
        return wordsSet.contains(s);
    }
}
