/*
 * Character kinds; LevelModel plays RICHARD or ARTEM and alternates MAFIA and NATIONALIST foes.
 */
package game.enemy;

public enum CharacterType {
    MAFIA, NATIONALIST, RICHARD, ARTEM
}
