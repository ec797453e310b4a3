/*
 * Room entity mapped to the Recipe table, with one column per field. The adapters query it by
 * column name, such as receipeId, Diet and TotalTimeInMins, so renaming one of those fields breaks
 * their hand-written SQL. The getters and setters only give Room access to the private fields and
 * hold no logic.
 */
package app.recipe.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Recipe {

    /**
     * Primary key without autoGenerate, so nothing here assigns an id. Every Recipe must carry its
     * own unique receipeId before insert, and an unset id stays 0.
     */
    @PrimaryKey
    private int receipeId;

    /**
     * Room uses field names as column names, so capitalised names such as RecipeName and Diet are
     * the exact identifiers the SQL must match.
     */
    private String RecipeName;

    private String TranslatedRecipeName;

    private String Ingredients;

    private String TranslatedIngredients;

    private int PrepTimeInMins;

    private int CookTimeInMins;

    /**
     * TotalTimeInMins is stored as a column of its own. Nothing here derives it from prep and cook
     * time, so a row with 10 prep and 20 cook minutes need not hold 30.
     */
    private int TotalTimeInMins;

    private String Instructions;

    private String TranslatedInstructions;

    private String URL;

    private int Servings;

    private String Cuisine;

    private String Course;

    private String Diet;

    private String imageUrl;

    /**
     * Room stores this boolean as an integer column, 1 for true and 0 for false.
     */
    private boolean favourite;

    private String webImageUrl;


    public int getReceipeId() {
        return receipeId;
    }

    public void setReceipeId(int receipeId) {
        this.receipeId = receipeId;
    }

    public String getRecipeName() {
        return RecipeName;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment hits the field without needing this.
     */
    public void setRecipeName(String recipeName) {
        RecipeName = recipeName;
    }

    public String getWebImageUrl() {
        return webImageUrl;
    }

    public void setWebImageUrl(String webImageUrl) {
        this.webImageUrl = webImageUrl;
    }

    public String getTranslatedRecipeName() {
        return TranslatedRecipeName;
    }

    public void setTranslatedRecipeName(String translatedRecipeName) {
        TranslatedRecipeName = translatedRecipeName;
    }

    public String getIngredients() {
        return Ingredients;
    }

    public void setIngredients(String ingredients) {
        Ingredients = ingredients;
    }

    public int getPrepTimeInMins() {
        return PrepTimeInMins;
    }

    public void setPrepTimeInMins(int prepTimeInMins) {
        PrepTimeInMins = prepTimeInMins;
    }

    public int getCookTimeInMins() {
        return CookTimeInMins;
    }

    public void setCookTimeInMins(int cookTimeInMins) {
        CookTimeInMins = cookTimeInMins;
    }

    public int getTotalTimeInMins() {
        return TotalTimeInMins;
    }

    public void setTotalTimeInMins(int totalTimeInMins) {
        TotalTimeInMins = totalTimeInMins;
    }

    public String getInstructions() {
        return Instructions;
    }

    public void setInstructions(String instructions) {
        Instructions = instructions;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getServings() {
        return Servings;
    }

    public void setServings(int servings) {
        Servings = servings;
    }

    public String getCuisine() {
        return Cuisine;
    }

    public void setCuisine(String cuisine) {
        Cuisine = cuisine;
    }

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getDiet() {
        return Diet;
    }

    public void setDiet(String diet) {
        Diet = diet;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public String getTranslatedIngredients() {
        return TranslatedIngredients;
    }

    public void setTranslatedIngredients(String translatedIngredients) {
        TranslatedIngredients = translatedIngredients;
    }

    public String getTranslatedInstructions() {
        return TranslatedInstructions;
    }

    public void setTranslatedInstructions(String translatedInstructions) {
        TranslatedInstructions = translatedInstructions;
    }
}
