package com.xm.ark.support.functions.WinningDialog;

/**
 * The reward dialog's second kind ({@code SupportService.LaunchGeneralDialog} type 2, {@code showGeneralWinningDialog2}):
 * the same page as {@link GeneralWinningDialog}, under its own name so that the two kinds stand apart in the task list.
 */
public class GeneralWinningDialog2 extends GeneralWinningDialog {
}
